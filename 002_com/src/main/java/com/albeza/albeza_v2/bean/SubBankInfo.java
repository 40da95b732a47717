package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * Branches found for a card number and city (reqBankAndCnap).
 */
public class SubBankInfo implements Serializable {

    public static class DataBean implements Serializable {
        private String bank_name;
        private String cnaps_no;

        public String getBank_name() {
            return bank_name;
        }

        public String getCnaps_no() {
            return cnaps_no;
        }
    }
}
