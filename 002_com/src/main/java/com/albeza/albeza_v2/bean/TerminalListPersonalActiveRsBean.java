/*
 * Maps one activated terminal to its serial number, hardware model and receive time.
 * TerminalListPersonalAllRsBean and TerminalListPersonStandardEndRsBean both extend this DataBean.
 */
package com.albeza.albeza_v2.bean;

/**
 * 个人名下已激活机具: the reply's data (the fields the app reads).
 */
public class TerminalListPersonalActiveRsBean {

    public static class DataBean {
        private String sn;
        private String hardwareModel;
        private String receiveTime;

        public String getSn() {
            return sn;
        }

        public String getHardwareModel() {
            return hardwareModel;
        }

        public String getReceiveTime() {
            return receiveTime;
        }
    }
}
