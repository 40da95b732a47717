package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Banks (with their CNAPS numbers) found for a city and a bank name or account number
 * (reqMerchantGetBankAndCnap). An empty body means no bank was found.
 */
public class BankAndCnapInfo extends JsonHeader {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {
        /**
         * bank_name : the bank (branch) name
         * cnaps_no : its CNAPS (interbank clearing) number
         */
        private String bank_name;
        private String cnaps_no;

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getCnaps_no() {
            return cnaps_no;
        }

        public void setCnaps_no(String cnaps_no) {
            this.cnaps_no = cnaps_no;
        }
    }
}
