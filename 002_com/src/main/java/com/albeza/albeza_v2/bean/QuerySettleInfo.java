/*
 * Models a settlement query reply as a status header plus a list of body groups. Each group
 * carries a money figure, two date-text fields and a list of ListCountBean records for single
 * settlements. The header reports status through errMsg, error and succeed, while the body list
 * holds the payload. Every nested type implements Serializable, so the whole tree can go through
 * Java serialization as long as the List implementations used are serializable too. The classes
 * only store and return values; nothing totals, validates or cross-checks them.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class QuerySettleInfo implements Serializable {

    /**
     * header : {"errMsg":"请求成功","error":"00","succeed":true}
     * body : [{"money":1.0,"listCount":[{"out_amount":1.0,"create_time":1544681805320,"settle_status1":"兑付处理中","id":72,"settlement_method":"1","pay_method":"8","settle_type":"2","device_sn":"6075"}],"transDate":""}]
     */

    private HeaderBean header;
    /**
     * Null until setBody is called; a null list and an empty list are different states, and only
     * the empty one can be looped over without a null check.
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
     * Field names repeat the keys in the sample above, so a rename makes this class diverge from
     * that reply shape.
     */
    public static class HeaderBean  implements Serializable {
        /**
         * errMsg : 请求成功
         * error : 00
         * succeed : true
         */

        private String errMsg;
        private String error;
        /**
         * succeed and error are stored separately and neither is derived from the other, so code
         * that checks success must decide which one it reads.
         */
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
     * money is a double, so sums of amounts drift: 0.1 + 0.2 gives 0.30000000000000004, not 0.3,
     * and any total shown to a user needs rounding to two places first.
     */
    public static class BodyBean  implements Serializable {
        /**
         * money : 1.0
         * listCount : [{"out_amount":1,"create_time":1544681805320,"settle_status1":"兑付处理中","id":72,"settlement_method":"1","pay_method":"8","settle_type":"2","device_sn":"6075"}]
         * transDate :
         */

        private double money;
        /**
         * trans_date and transDate are two distinct fields; setting one leaves the other
         * unchanged, so a reader must use whichever one the reply actually filled.
         */
        private String trans_date;
        /**
         * May be null when the reply carries no records, so iterate only after a null check.
         */
        private List<ListCountBean> listCount;
        private String transDate;

        public String getTrans_date() {
            return trans_date;
        }

        public void setTrans_date(String trans_date) {
            this.trans_date = trans_date;
        }

        /**
         * Returns 0.0 when money was never set, which cannot be told apart from a real zero total.
         */
        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public List<ListCountBean> getListCount() {
            return listCount;
        }

        public void setListCount(List<ListCountBean> listCount) {
            this.listCount = listCount;
        }

        public String getTransDate() {
            return transDate;
        }

        public void setTransDate(String transDate) {
            this.transDate = transDate;
        }

        /**
         * Holds two separate sets of fields for one settlement record: the snake_case ones that
         * match the sample keys above, and the camelCase ones settleTime, cardBankName,
         * settleStatus, settleCardNo and outAmount. Pairs such as outAmount and out_amount, or
         * settleStatus and settle_status1, are independent fields that can hold different values.
         */
        public static class ListCountBean implements Serializable {
            /**
             * out_amount : 1.0
             * create_time : 1544681805320
             * settle_status1 : 兑付处理中
             * id : 72
             * settlement_method : 1
             * pay_method : 8
             * settle_type : 2
             * device_sn : 6075
             */


            private long settleTime;
            private String cardBankName;
            private String settleStatus;
            private String settleCardNo;
            private double outAmount;

            private double out_amount;
            /**
             * A long, not an int: the sample value 1544681805320 is far above the int maximum of
             * 2147483647, so storing it in an int would overflow.
             */
            private long create_time;
            private String settle_status1;
            private int id;
            /**
             * settlement_method, pay_method and settle_type are Strings such as "1", "8" and "2"
             * in the sample, so compare them with equals rather than ==.
             */
            private String settlement_method;
            private String pay_method;
            private String settle_type;
            private String device_sn;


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

            public String getSettle_status1() {
                return settle_status1;
            }

            public void setSettle_status1(String settle_status1) {
                this.settle_status1 = settle_status1;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSettlement_method() {
                return settlement_method;
            }

            public void setSettlement_method(String settlement_method) {
                this.settlement_method = settlement_method;
            }

            public String getPay_method() {
                return pay_method;
            }

            public void setPay_method(String pay_method) {
                this.pay_method = pay_method;
            }

            public String getSettle_type() {
                return settle_type;
            }

            public void setSettle_type(String settle_type) {
                this.settle_type = settle_type;
            }

            public String getDevice_sn() {
                return device_sn;
            }

            public void setDevice_sn(String device_sn) {
                this.device_sn = device_sn;
            }

            /**
             * Prints only the eight snake_case fields, so settleTime, cardBankName, settleStatus,
             * settleCardNo and outAmount never appear in its output.
             */
            @Override
            public String toString() {
                return "ListCountBean{" +
                        "out_amount=" + out_amount +
                        ", create_time=" + create_time +
                        ", settle_status1='" + settle_status1 + '\'' +
                        ", id=" + id +
                        ", settlement_method='" + settlement_method + '\'' +
                        ", pay_method='" + pay_method + '\'' +
                        ", settle_type='" + settle_type + '\'' +
                        ", device_sn='" + device_sn + '\'' +
                        '}';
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

            public String getSettleStatus() {
                return settleStatus;
            }

            public void setSettleStatus(String settleStatus) {
                this.settleStatus = settleStatus;
            }

            /**
             * Reads the camelCase outAmount, not out_amount; the two getters can return different
             * amounts for the same record.
             */
            public double getOutAmount() {
                return outAmount;
            }

            public void setOutAmount(double outAmount) {
                this.outAmount = outAmount;
            }

            /**
             * Returns 0 when settleTime was never set, which is a separate value from create_time.
             */
            public long getSettleTime() {
                return settleTime;
            }

            public void setSettleTime(long settleTime) {
                this.settleTime = settleTime;
            }
        }
    }
}
