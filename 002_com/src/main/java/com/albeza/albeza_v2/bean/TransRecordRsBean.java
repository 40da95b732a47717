/*
 * Response bean for a transaction-record query. It adds a data object and a body list of per-date
 * settlement groups to the JsonHeader it extends. Each BodyBean holds double totals and a
 * listCount of per-order ListCountBean entries. Unlike RecordInfo, none of these types is
 * Serializable, amounts use double and int, and eventId and remark are typed Object. All members
 * are plain fields with pass-through accessors.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * Whatever JsonHeader declares is inherited here. This class only adds the two fields below.
 */
public class TransRecordRsBean extends JsonHeader {

    /**
     * DataBean declares no fields, so this object carries no values of its own. It is only null or
     * non-null.
     */
    private DataBean data;
    /**
     * Stored and returned by reference; null when never set.
     */
    private List<BodyBean> body;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * Empty nested type: the data slot is typed but holds no members.
     */
    public static class DataBean {
    }

    /**
     * Not Serializable, unlike RecordInfo.BodyBean. Java serialization of an object graph
     * containing it fails with NotSerializableException.
     */
    public static class BodyBean {
        private String settlement_method;
        /**
         * Binary floating point: totals built by adding doubles can drift, for example 0.1 + 0.2
         * gives 0.30000000000000004. Round before display or comparison. Unset values read 0.0,
         * not null.
         */
        private double money;
        private String trans_date;
        private double t0Money;
        /**
         * Per-order entries for this group. The list is kept as given and not copied.
         */
        private List<ListCountBean> listCount;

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

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getT0Money() {
            return t0Money;
        }

        public void setT0Money(double t0Money) {
            this.t0Money = t0Money;
        }

        public List<ListCountBean> getListCount() {
            return listCount;
        }

        public void setListCount(List<ListCountBean> listCount) {
            this.listCount = listCount;
        }

        /**
         * Reached as TransRecordRsBean.BodyBean.ListCountBean. Its trans_amount is an int, where
         * the RecordInfo counterpart uses BigDecimal, so fractional amounts cannot be held here.
         */
        public static class ListCountBean {
            private String acq_enname;
            private String order_no;
            /**
             * Typed Object, so it holds whatever the filling code supplies. Readers must check the
             * runtime type before casting.
             */
            private Object eventId;
            private int id;
            private long trans_time;
            /**
             * Whole numbers only. Unset reads 0, the same as a genuine zero amount.
             */
            private int trans_amount;
            private String pay_method;
            private String settlement_method;
            private int settle_status;
            /**
             * Object-typed like eventId. Check its runtime type before use.
             */
            private Object remark;
            private String merchant_no;
            private String device_sn;
            private int order_type;
            private String real_sn;
            /**
             * The text settlement status is independent of the int settle_status. Nothing here
             * keeps the two consistent.
             */
            private String settle_status_n;
            private String freeStatus;

            public Object getEventId() {
                return eventId;
            }

            public void setEventId(Object eventId) {
                this.eventId = eventId;
            }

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

            public int getTrans_amount() {
                return trans_amount;
            }

            public void setTrans_amount(int trans_amount) {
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

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public String getMerchant_no() {
                return merchant_no;
            }

            public void setMerchant_no(String merchant_no) {
                this.merchant_no = merchant_no;
            }

            public String getDevice_sn() {
                return device_sn;
            }

            public void setDevice_sn(String device_sn) {
                this.device_sn = device_sn;
            }

            public int getOrder_type() {
                return order_type;
            }

            public void setOrder_type(int order_type) {
                this.order_type = order_type;
            }

            public String getReal_sn() {
                return real_sn;
            }

            public void setReal_sn(String real_sn) {
                this.real_sn = real_sn;
            }

            public String getSettle_status_n() {
                return settle_status_n;
            }

            public void setSettle_status_n(String settle_status_n) {
                this.settle_status_n = settle_status_n;
            }

            public String getFreeStatus() {
                return freeStatus;
            }

            public void setFreeStatus(String freeStatus) {
                this.freeStatus = freeStatus;
            }
        }
    }
}
