/*
 * Models a settlement query reply that inherits its header fields from JsonHeader and adds an
 * empty data object plus a list of body records. Each BodyBean holds an amount, date text, an id
 * and a type code, and nests a list of ListCountBean entries that each have a creation time,
 * account text, status codes and settlement details. The classes only store and return values and
 * compute nothing. Unlike QuerySettleInfo, none of these nested types implements Serializable.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class QuerySettleRsBean extends JsonHeader {

    /**
     * body : [{"out_amount":0,"trans_date":"12-04 16:41","id":204,"settle_type":"2","listCount":[{"create_time":1544617069131,"id":134,"in_acc_no":"团样待结算助记","settle_type":"2","status":"4"},{"create_time":1544611873023,"id":132,"in_acc_no":"团样团轮结算","settle_type":"2","status":"1"}]}]
     * data : {}
     */

    private DataBean data;
    /**
     * Null until setBody is called, so loops over it need a null check.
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
     * Declares no fields, so an instance carries no values; getData can only show whether some
     * object was stored.
     */
    public static class DataBean {
    }

    /**
     * out_amount here belongs to the whole group and is separate from each entry's out_amount;
     * nothing in this class sums the entries into it.
     */
    public static class BodyBean {
        /**
         * out_amount : 0
         * trans_date : 12-04 16:41
         * id : 204
         * settle_type : 2
         * listCount : [{"create_time":1544617069131,"id":134,"in_acc_no":"团样待结算助记","settle_type":"2","status":"4"},{"create_time":1544611873023,"id":132,"in_acc_no":"团样团轮结算","settle_type":"2","status":"1"}]
         */

        private double out_amount;
        /**
         * trans_date is plain text with no parsing here, so sorting by it compares characters, not
         * time values.
         */
        private String trans_date;
        private int id;
        /**
         * settle_type is a String code such as "2" in the sample, so compare it with equals.
         */
        private String settle_type;
        /**
         * May be null when a group has no entries.
         */
        private List<ListCountBean> listCount;

        public double getOut_amount() {
            return out_amount;
        }

        public void setOut_amount(double out_amount) {
            this.out_amount = out_amount;
        }

        public String getTrans_date() {
            return trans_date;
        }

        public void setTrans_date(String trans_date) {
            this.trans_date = trans_date;
        }

        public int getId() {
            return id;

        }


        public void setId(int id) {
            this.id = id;
        }

        public String getSettle_type() {
            return settle_type;
        }

        public void setSettle_type(String settle_type) {
            this.settle_type = settle_type;
        }

        public List<ListCountBean> getListCount() {
            return listCount;
        }

        public void setListCount(List<ListCountBean> listCount) {
            this.listCount = listCount;
        }

        /**
         * create_time is a long because the sample value 1544617069131 exceeds the int maximum of
         * 2147483647. status and settleStatus are distinct fields, and so are settle_type and
         * settleMethod; the class never copies one into the other.
         */
        public static class ListCountBean {
            /**
             * create_time : 1544617069131
             * id : 134
             * in_acc_no : 团样待结算助记
             * settle_type : 2
             * status : 4
             */

            private long create_time;
            private int id;
            private String in_acc_no;
            private String settle_type;
            /**
             * status is a String code such as "4" or "1" in the sample, so use equals to compare
             * it.
             */
            private String status;
            private String cardBankName;
            private String settleCardNo;
            //交易方式
            private String settleMethod;
            //交易状态
            private String settleStatus;
            /**
             * Per-entry amount; a double, so totals built from several entries need rounding
             * before they are shown.
             */
            private double out_amount;

            public double getOut_amount() {
                return out_amount;
            }

            public void setOut_amount(double out_amount) {
                this.out_amount = out_amount;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getIn_acc_no() {
                return in_acc_no;
            }

            public void setIn_acc_no(String in_acc_no) {
                this.in_acc_no = in_acc_no;
            }

            public String getSettle_type() {
                return settle_type;
            }

            public void setSettle_type(String settle_type) {
                this.settle_type = settle_type;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSettleCardNo() {
                return settleCardNo;
            }

            public void setSettleCardNo(String settleCardNo) {
                this.settleCardNo = settleCardNo;
            }

            public String getCardBankName() {
                return cardBankName;
            }

            public void setCardBankName(String cardBankName) {
                this.cardBankName = cardBankName;
            }

            public String getSettleMethod() {
                return settleMethod;
            }

            public void setSettleMethod(String settleMethod) {
                this.settleMethod = settleMethod;
            }

            /**
             * Returns settleStatus only; it does not fall back to status when settleStatus is
             * null.
             */
            public String getSettleStatus() {
                return settleStatus;
            }

            public void setSettleStatus(String settleStatus) {
                this.settleStatus = settleStatus;
            }


        }
    }
}
