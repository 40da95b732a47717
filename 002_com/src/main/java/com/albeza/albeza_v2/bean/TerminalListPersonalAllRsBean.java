package com.albeza.albeza_v2.bean;

/**
 * 个人名下全部机具(个人/全部): the reply's data (the fields the app reads).
 */
public class TerminalListPersonalAllRsBean {

    public static class DataBean {
        private String sn;
        private String hardwareModel;
        private String receiveTime;
        private String sourceType;
        private String activeTime;
        private String activeStatus;
        private String transCount;

        public String getSn() {
            return sn;
        }

        public String getHardwareModel() {
            return hardwareModel;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public String getSourceType() {
            return sourceType;
        }

        public String getActiveTime() {
            return activeTime;
        }

        public String getActiveStatus() {
            return activeStatus;
        }

        public String getTransCount() {
            return transCount;
        }
    }
}
