/*
 * Models one entry of a terminal's rate-change log as eight read-only strings: the terminal sn and
 * model, the merchant name and number, the old and new bp names, the last update time and a
 * status.
 */
package com.albeza.albeza_v2.bean;

/**
 * 改费率记录: the reply's data (the fields the app reads).
 */
public class ListTerminalChangeRateLogRsBean {

    public static class DataBean {
        private String sn;
        private String hardwareModel;
        private String outMerchantName;
        private String merchantNo;
        private String oldBpName;
        private String newBpName;
        /**
         * Plain text, never parsed; there is no setter, so the field keeps whatever the object was
         * built with, which is null by default.
         */
        private String lastUpdateTime;
        private String status;

        public String getSn() {
            return sn;
        }

        public String getHardwareModel() {
            return hardwareModel;
        }

        public String getOutMerchantName() {
            return outMerchantName;
        }

        public String getMerchantNo() {
            return merchantNo;
        }

        public String getOldBpName() {
            return oldBpName;
        }

        public String getNewBpName() {
            return newBpName;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getStatus() {
            return status;
        }
    }
}
