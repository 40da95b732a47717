/*
 * Maps one transferable terminal to its serial number, hardware model and activity name.
 * TerminalListRsBean and TerminalListPersonalStandingRsBean extend this DataBean.
 */
package com.albeza.albeza_v2.bean;

/**
 * 可划拨机具列表: the reply's data (the fields the app reads).
 */
public class TerminalListByChangeDataRsBean {

    public static class DataBean {
        private String sn;
        private String hardwareModel;
        private String activityName;

        public String getSn() {
            return sn;
        }

        public String getHardwareModel() {
            return hardwareModel;
        }

        public String getActivityName() {
            return activityName;
        }
    }
}
