/*
 * Lists each bank as code, name, logo URL and card background URL, filled by Gson by field name.
 * The getters are the only access, so these values are read-only once parsed.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * The banks the app knows (reqBankInfoList), with their logo and card background.
 */
public class BankInfo implements Serializable {

    public static class DataBean implements Serializable {
        private String bankCode;
        private String bankName;
        private String logo;
        private String backgroundImg;

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getLogo() {
            return logo;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }
    }
}
