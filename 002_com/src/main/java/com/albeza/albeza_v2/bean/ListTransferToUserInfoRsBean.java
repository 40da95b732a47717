package com.albeza.albeza_v2.bean;

/**
 * A member that points can be transferred to.
 */
public class ListTransferToUserInfoRsBean {

    public static class DataBean {
        private String userNo;
        private String userName;
        private String inviteCode;
        private String mobilePhone;

        public String getUserNo() {
            return userNo;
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
    }
}
