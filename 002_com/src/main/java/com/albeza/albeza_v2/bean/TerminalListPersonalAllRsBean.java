/*
 * Maps one terminal of the full personal list. Its DataBean inherits sn, hardwareModel and
 * receiveTime from TerminalListPersonalActiveRsBean.DataBean and adds source type, activation
 * time, activation status and trade count, all strings.
 */
package com.albeza.albeza_v2.bean;

/**
 * 个人名下全部机具(个人/全部): the reply's data (the fields the app reads).
 */
public class TerminalListPersonalAllRsBean {

    public static class DataBean extends TerminalListPersonalActiveRsBean.DataBean {
        private String sourceType;
        private String activeTime;
        private String activeStatus;
        private String transCount;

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
