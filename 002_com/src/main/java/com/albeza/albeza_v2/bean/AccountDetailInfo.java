/*
 * Holds the server's reply to a settlement-detail request as plain fields. The reply has the
 * inherited header plus a body with the card, bank, amounts, order number, settle type and status,
 * and the list of device serial numbers. Gson fills every field by reflection, matching each JSON
 * key to the field name, so renaming a field leaves that value null without any error. All amounts
 * and statuses stay strings, and nothing here converts or checks them.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one settlement (reqQuerySettleDetail): card, bank, amounts, order, status and the devices whose trades it settles.
 */
public class AccountDetailInfo extends JsonHeader {

    /**
     * Null when the reply carries no body key, so callers check it before reading any detail
     * field.
     */
    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    /** Settlement detail. */
    public static class BodyEntity implements Serializable {

        private String accountNo;
        private String cardBankName;
        private String outAmount;
        private String feeAmount;
        private String settleOrderNo;
        /**
         * The underscore name is the key as sent, unlike the camel-case settleTypeName beside it;
         * renaming it to camel case would stop Gson filling it.
         */
        private String settle_type;
        private String settleTypeName;
        private String settleStatus;
        /**
         * Gson builds this as an ArrayList of T1SnsBean, and it is null, not empty, when the key
         * is missing. Each element must stay Serializable for the body to serialize.
         */
        private List<T1SnsBean> t1Sns;

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getCardBankName() {
            return cardBankName;
        }

        public void setCardBankName(String cardBankName) {
            this.cardBankName = cardBankName;
        }

        public String getOutAmount() {
            return outAmount;
        }

        public void setOutAmount(String outAmount) {
            this.outAmount = outAmount;
        }

        public String getFeeAmount() {
            return feeAmount;
        }

        public void setFeeAmount(String feeAmount) {
            this.feeAmount = feeAmount;
        }

        public String getSettleOrderNo() {
            return settleOrderNo;
        }

        public void setSettleOrderNo(String settleOrderNo) {
            this.settleOrderNo = settleOrderNo;
        }

        public String getSettle_type() {
            return settle_type;
        }

        public void setSettle_type(String settle_type) {
            this.settle_type = settle_type;
        }

        public String getSettleTypeName() {
            return settleTypeName;
        }

        public void setSettleTypeName(String settleTypeName) {
            this.settleTypeName = settleTypeName;
        }

        public String getSettleStatus() {
            return settleStatus;
        }

        public void setSettleStatus(String settleStatus) {
            this.settleStatus = settleStatus;
        }

        public List<T1SnsBean> getT1Sns() {
            return t1Sns;
        }

        public void setT1Sns(List<T1SnsBean> t1Sns) {
            this.t1Sns = t1Sns;
        }

        /** Serial number of a device whose trades are settled. */
        public static class T1SnsBean implements Serializable {

            /**
             * Named after the JSON key device_sn; keep the underscore or the serial number stays
             * null.
             */
            private String device_sn;

            public String getDevice_sn() {
                return device_sn;
            }

            public void setDevice_sn(String device_sn) {
                this.device_sn = device_sn;
            }
        }
    }
}
