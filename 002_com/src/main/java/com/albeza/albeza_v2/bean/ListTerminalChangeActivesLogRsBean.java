/*
 * Models one entry of a terminal's activity-change log as six read-only strings: the terminal sn
 * and hardware model, the old and new activity names, the creation time and a status.
 */
package com.albeza.albeza_v2.bean;

/**
 * 换激活记录: the reply's data (the fields the app reads).
 */
public class ListTerminalChangeActivesLogRsBean {

    public static class DataBean {
        private String sn;
        private String hardwareModel;
        private String oldActivityName;
        private String newActivityName;
        private String createTime;
        /**
         * Callers compare it as raw text, since no mapping of status values is defined here, and
         * an unset status stays null.
         */
        private String status;

        public String getSn() {
            return sn;
        }

        public String getHardwareModel() {
            return hardwareModel;
        }

        public String getOldActivityName() {
            return oldActivityName;
        }

        public String getNewActivityName() {
            return newActivityName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }
    }
}
