/*
 * Lists each hardware kind as model, number, company name and number, and a change-activity value,
 * all filled by Gson by name and exposed through getters only.
 */
package com.albeza.albeza_v2.bean;

/**
 * 机具种类: the reply's data (the fields the app reads).
 */
public class ComHardwareTypeListRsBean {

    public static class DataBean {
        private String hardwareModel;
        private String hardwareNo;
        private String companyName;
        private String companyNo;
        /**
         * A string here, while BaseGoodsInfo holds a field of the same name as a boolean.
         */
        private String changeActivity;

        public String getHardwareModel() {
            return hardwareModel;
        }

        public String getHardwareNo() {
            return hardwareNo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyNo() {
            return companyNo;
        }

        public String getChangeActivity() {
            return changeActivity;
        }
    }
}
