/*
 * A serializable tree that holds one record-query result. HeaderBean carries the success flag,
 * error code and message. Each BodyBean summarises a trans_date and settlement_method with
 * BigDecimal totals, and holds a listCount of ListCountBean entries, one per order, with amount,
 * pay method, settlement status and flags. Every type here is a plain holder: setters store what
 * they are given and getters hand back the same references. No method checks, copies or computes
 * anything.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Serializable lets the whole tree go through Java serialization, which only works if every nested
 * object is serializable too. That is why each nested bean implements it. The List instances
 * placed in body and listCount must also be serializable at runtime, for example ArrayList.
 */
public class RecordInfo implements Serializable {
    /**
     * Null until setHeader is called; callers should check it before reading isSucceed or the
     * error fields.
     */
    private HeaderBean header;
    /**
     * The getter returns this same list, not a copy, so changes made through it show up in this
     * object.
     */
    private List<BodyBean> body;

    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * Only succeed is primitive. It defaults to false, so a header whose flag was never set reads
     * as a failure, while errMsg and error stay null.
     */
    public static class HeaderBean implements Serializable {
        private String errMsg;
        private String error;
        private boolean succeed;

        public String getErrMsg() {
            return errMsg;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public boolean isSucceed() {
            return succeed;
        }

        public void setSucceed(boolean succeed) {
            this.succeed = succeed;
        }
    }

    /**
     * Same shape as TransRecordRsBean.BodyBean but a separate type with BigDecimal amounts and the
     * extra t1Money and settle_status_n. Moving data between the two means copying each field.
     */
    public static class BodyBean implements Serializable{
        /**
         * BigDecimal keeps decimal amounts exact: 0.1 plus 0.2 sums to exactly 0.3, unlike double.
         * Unset amounts are null rather than zero, so null-check them before calling add.
         */
        private BigDecimal money;
        private BigDecimal t0Money;
        private String trans_date;
        private String settlement_method;
        /**
         * The per-order entries behind this summary. The list is stored by reference and stays
         * null when none was set.
         */
        private List<ListCountBean> listCount;
        private String settle_status_n;
        private BigDecimal t1Money;

        public String getSettlement_method() {
            return settlement_method;
        }

        public void setSettlement_method(String settlement_method) {
            this.settlement_method = settlement_method;
        }

        public String getTrans_date() {
            return trans_date;
        }

        public void setTrans_date(String trans_date) {
            this.trans_date = trans_date;
        }

        public BigDecimal getMoney() {
            return money;
        }

        public void setMoney(BigDecimal money) {
            this.money = money;
        }

        public BigDecimal getT0Money() {
            return t0Money;
        }

        public void setT0Money(BigDecimal t0Money) {
            this.t0Money = t0Money;
        }

        public List<ListCountBean> getListCount() {
            return listCount;
        }

        public void setListCount(List<ListCountBean> listCount) {
            this.listCount = listCount;
        }

        public String getSettle_status_n() {
            return settle_status_n;
        }

        public void setSettle_status_n(String settle_status_n) {
            this.settle_status_n = settle_status_n;
        }

        public BigDecimal getT1Money() {
            return t1Money;
        }

        public void setT1Money(BigDecimal t1Money) {
            this.t1Money = t1Money;
        }

        /**
         * Declared inside BodyBean, so outside code names it RecordInfo.BodyBean.ListCountBean. It
         * is a different type from TransRecordRsBean.BodyBean.ListCountBean despite the same
         * simple name.
         */
        public static class ListCountBean implements Serializable {
            private String acq_enname;
            private int id;
            private String order_no;
            private long trans_time;
            /**
             * Exact per-order amount, null when unset. The sibling bean in TransRecordRsBean holds
             * this as an int.
             */
            private BigDecimal trans_amount;
            private String pay_method;
            private String settlement_method;
            /**
             * Kept as an int next to the settle_status_n text field. Setting one does not update
             * the other.
             */
            private int settle_status;

            public String getMarketingAccount() {
                return marketingAccount;
            }

            public void setMarketingAccount(String marketingAccount) {
                this.marketingAccount = marketingAccount;
            }

            /**
             * Starts as an empty string, so getMarketingAccount returns "" instead of null until a
             * setter stores something else, including null.
             */
            private String marketingAccount = "";
            /**
             * isZJX and order_type are primitives and read 0 when never set, which cannot be told
             * apart from an explicit 0.
             */
            private int isZJX;

            private int order_type;

            public String getSettle_status_n() {
                return settle_status_n;
            }

            public void setSettle_status_n(String settle_status_n) {
                this.settle_status_n = settle_status_n;
            }

            private String settle_status_n;
            private String freeStatus;
            private String vasStatus;
            private String smallSign;

            public String getAcq_enname() {
                return acq_enname;
            }

            public void setAcq_enname(String acq_enname) {
                this.acq_enname = acq_enname;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public long getTrans_time() {
                return trans_time;
            }

            public void setTrans_time(long trans_time) {
                this.trans_time = trans_time;
            }

            public BigDecimal getTrans_amount() {
                return trans_amount;
            }

            public void setTrans_amount(BigDecimal trans_amount) {
                this.trans_amount = trans_amount;
            }

            public String getPay_method() {
                return pay_method;
            }

            public void setPay_method(String pay_method) {
                this.pay_method = pay_method;
            }

            public String getSettlement_method() {
                return settlement_method;
            }

            public void setSettlement_method(String settlement_method) {
                this.settlement_method = settlement_method;
            }

            public int getSettle_status() {
                return settle_status;
            }

            public void setSettle_status(int settle_status) {
                this.settle_status = settle_status;
            }

            public int getIsZJX() {
                return isZJX;
            }

            public void setIsZJX(int isZJX) {
                this.isZJX = isZJX;
            }

            public int getOrder_type() {
                return order_type;
            }

            public void setOrder_type(int order_type) {
                this.order_type = order_type;
            }

            @Override
            public String toString() {
                // Plain concatenation, so unset object fields print as null. freeStatus,
                // marketingAccount and remark are not printed, so log lines built from this will
                // not show them.
                return "ListCountBean{" +
                        "acq_enname='" + acq_enname + '\'' +
                        ", id=" + id +
                        ", order_no='" + order_no + '\'' +
                        ", trans_time=" + trans_time +
                        ", trans_amount=" + trans_amount +
                        ", pay_method='" + pay_method + '\'' +
                        ", settlement_method='" + settlement_method + '\'' +
                        ", settle_status=" + settle_status +
                        ", isZJX=" + isZJX +
                        ", order_type=" + order_type +
                        ", settle_status_n='" + settle_status_n + '\'' +
                        ", vasStatus='" + vasStatus + '\'' +
                        ", smallSign='" + smallSign + '\'' +
                        '}';
            }

            public String getFreeStatus() {
                return freeStatus;
            }

            public void setFreeStatus(String freeStatus) {
                this.freeStatus = freeStatus;
            }

            public String getVasStatus() {
                return vasStatus;
            }

            public void setVasStatus(String vasStatus) {
                this.vasStatus = vasStatus;
            }

            public String getSmallSign() {
                return smallSign;
            }

            public void setSmallSign(String smallSign) {
                this.smallSign = smallSign;
            }

            /**
             * Declared after the other fields but used the same way: a plain text value that stays
             * null until set.
             */
            private String remark;
            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
