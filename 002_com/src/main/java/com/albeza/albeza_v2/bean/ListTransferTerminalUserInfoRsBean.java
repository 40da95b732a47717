package com.albeza.albeza_v2.bean;

/**
 * The users a terminal can be transferred to; check marks the one picked on the screen.
 */
public class ListTransferTerminalUserInfoRsBean {

    public static class DataBean {
        private String userName;
        private String inviteCode;
        private String mobilePhone;
        private boolean check;

        public String getUserName() {
            return userName;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
