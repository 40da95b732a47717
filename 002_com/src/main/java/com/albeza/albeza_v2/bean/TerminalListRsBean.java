/*
 * Maps one terminal of the agent's list. Its DataBean inherits sn, hardwareModel and activityName
 * from TerminalListByChangeDataRsBean.DataBean and adds change-activity and change-rate values,
 * use status, and the merchant's name and number.
 */
package com.albeza.albeza_v2.bean;

/**
 * 代理商机具列表(换激活/改费率): the reply's data (the fields the app reads).
 */
public class TerminalListRsBean {

    public static class DataBean extends TerminalListByChangeDataRsBean.DataBean {
        /**
         * changeActivity and changeRate are strings, not booleans, so what they mean rests
         * entirely on the values the reply sends.
         */
        private String changeActivity;
        private String useStatus;
        private String outMerchantName;
        private String merchantNo;
        private String changeRate;

        public String getChangeActivity() {
            return changeActivity;
        }

        public String getUseStatus() {
            return useStatus;
        }

        public String getOutMerchantName() {
            return outMerchantName;
        }

        public String getMerchantNo() {
            return merchantNo;
        }

        public String getChangeRate() {
            return changeRate;
        }
    }
}
