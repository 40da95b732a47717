package com.albeza.albeza_v2.bean;

/**
 * 积分转账记录: the fields the app reads of each record.
 */
public class ListTransferIntegralRsBean {

    public static class DataBean {
        private String transferTime;
        private String userName;
        private String inviteCode;
        private String mobilePhone;
        private String integralNum;
        private String transType;

        public String getTransferTime() {
            return transferTime;
        }

        public String getUserName() {
            return userName;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getIntegralNum() {
            return integralNum;
        }

        public String getTransType() {
            return transType;
        }
    }
}
