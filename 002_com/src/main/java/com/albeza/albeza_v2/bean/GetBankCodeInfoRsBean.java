package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * The banks an account can be opened at; check marks the one picked on the screen.
 */
public class GetBankCodeInfoRsBean extends JsonHeader {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public static class BodyBean {
        private String bank_name;
        private boolean check;

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
