/*
 * Maps one terminal still under assessment. Its DataBean inherits sn, hardwareModel and
 * activityName from TerminalListByChangeDataRsBean.DataBean and adds the cycle, the end time and
 * two trade amounts.
 */
package com.albeza.albeza_v2.bean;

/**
 * 个人名下考核中机具: the reply's data (the fields the app reads).
 */
public class TerminalListPersonalStandingRsBean {

    public static class DataBean extends TerminalListByChangeDataRsBean.DataBean {
        private String examineCycle;
        private String examineEndTime;
        /**
         * The target and actual amounts are both strings, so comparing them needs parsing first.
         */
        private String targetTransAmount;
        private String transAmount;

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
