/*
 * Maps one terminal transfer record: its type and time, a user's name, invite code and phone, the
 * order status, a number, the hardware model and a serial number, plus a hasMoreSn flag.
 */
package com.albeza.albeza_v2.bean;

/**
 * 机具划拨记录: the reply's data (the fields the app reads).
 */
public class TransferRecordRsBean {

    public static class DataBean {
        private String type;
        private String createTime;
        private String userName;
        private String inviteCode;
        private String mobileNo;
        private String orderStatus;
        private String num;
        private String hardwareModel;
        /**
         * The record holds a single sn string next to a separate num. hasMoreSn is a plain boolean
         * that stays false when the reply omits it, so a caller should check it before treating sn
         * as complete.
         */
        private String sn;
        private boolean hasMoreSn;

        public String getType() {
            return type;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUserName() {
            return userName;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getNum() {
            return num;
        }

        public String getHardwareModel() {
            return hardwareModel;
        }

        public String getSn() {
            return sn;
        }

        public boolean isHasMoreSn() {
            return hasMoreSn;
        }
    }
}
