package com.albeza.albeza_v2.bean;

/**
 * 划拨接收人信息: the reply's data (the fields the app reads).
 */
public class ReceiverInfoRsBean {

    /** A member as a transfer names it: the transfer lists and searches share its fields. */
    public static class DataBean {
        private String userName;
        private String inviteCode;
        private String mobilePhone;

        public String getUserName() {
            return userName;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }
    }
}
