package com.albeza.albeza_v2.bean;

/**
 * The member found for a points transfer by mobile number or invite code.
 */
public class GetTransferToUserInfoRsean {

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
