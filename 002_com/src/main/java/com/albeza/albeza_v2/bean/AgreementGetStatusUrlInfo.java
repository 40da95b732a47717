/*
 * Reads the agreement-status reply. The inherited header says whether the call worked, and the
 * body carries the signing state, the signature picture URL, the signing date and two hotline
 * numbers. Gson fills the fields by name, and the setters also allow building one by hand.
 */
package com.albeza.albeza_v2.bean;

/**
 * The paid-service agreement of the merchant and its service hotlines (reqAgreementGetStatusUrl).
 */
public class AgreementGetStatusUrlInfo extends JsonHeader {

    /**
     * Null when the reply has no body; check it before reading the signing state.
     */
    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /** isSignAgreement "1": signed; url: the signature picture; date: the signing date; the two hotlines. */
    public static class Body {

        /**
         * Compared as text, so a missing key gives null, which never equals "1".
         */
        private String isSignAgreement;
        private String url;
        private String date;
        private String agentServicePhone;
        private String ysServicePhone;

        public String getIsSignAgreement() {
            return isSignAgreement;
        }

        public void setIsSignAgreement(String isSignAgreement) {
            this.isSignAgreement = isSignAgreement;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getAgentServicePhone() {
            return agentServicePhone;
        }

        public void setAgentServicePhone(String agentServicePhone) {
            this.agentServicePhone = agentServicePhone;
        }

        public String getYsServicePhone() {
            return ysServicePhone;
        }

        public void setYsServicePhone(String ysServicePhone) {
            this.ysServicePhone = ysServicePhone;
        }
    }
}
