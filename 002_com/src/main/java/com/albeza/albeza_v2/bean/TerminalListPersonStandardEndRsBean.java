/*
 * Maps one terminal whose assessment period has ended. Its DataBean inherits sn, hardwareModel and
 * receiveTime from TerminalListPersonalActiveRsBean.DataBean and adds activation time, trade
 * count, cycle and standard status.
 */
package com.albeza.albeza_v2.bean;

/**
 * 个人名下已过考核期机具: the reply's data (the fields the app reads).
 */
public class TerminalListPersonStandardEndRsBean {

    public static class DataBean extends TerminalListPersonalActiveRsBean.DataBean {
        private String activeTime;
        private String transCount;
        private String examineCycle;
        private String standardStatus;

        public String getActiveTime() {
            return activeTime;
        }

        public String getTransCount() {
            return transCount;
        }

        public String getExamineCycle() {
            return examineCycle;
        }

        public String getStandardStatus() {
            return standardStatus;
        }
    }
}
