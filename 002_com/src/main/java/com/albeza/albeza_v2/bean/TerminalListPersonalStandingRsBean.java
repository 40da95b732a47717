package com.albeza.albeza_v2.bean;

/**
 * 个人名下考核中机具: the reply's data (the fields the app reads).
 */
public class TerminalListPersonalStandingRsBean {

    public static class DataBean {
        private String sn;
        private String hardwareModel;
        private String activityName;
        private String examineCycle;
        private String examineEndTime;
        private String targetTransAmount;
        private String transAmount;

        public String getSn() {
            return sn;
        }

        public String getHardwareModel() {
            return hardwareModel;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getExamineCycle() {
            return examineCycle;
        }

        public String getExamineEndTime() {
            return examineEndTime;
        }

        public String getTargetTransAmount() {
            return targetTransAmount;
        }

        public String getTransAmount() {
            return transAmount;
        }
    }
}
