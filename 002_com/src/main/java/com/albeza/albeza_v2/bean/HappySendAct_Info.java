/*
 * Carries the activation-campaign reply: the JsonHeader fields plus a body of string flags and
 * texts that decide whether the campaign dialog, a plain tip or the agreement step is shown.
 */
package com.albeza.albeza_v2.bean;

/**
 * The merchant's activation campaign ("快乐送", reqHappySendAct).
 */
public class HappySendAct_Info extends JsonHeader {

    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /** status "1": not yet activated; isNewPopUp "1": show the campaign dialog, else only textTip;
     * happyReturnsText: the dialog text with "%s" where targetAmout goes; isAgreementSwitch "1": the
     * paid-service agreement must be signed first. */
    public static class Body {

        /**
         * Every flag is a string, so checks compare against "1" with equals, and null or any other
         * value counts as not set.
         */
        private String status;
        private String isNewPopUp;
        /**
         * Fill it with String.format(happyReturnsText, targetAmout): "Reach %s to win" and "500"
         * give "Reach 500 to win", and a text without %s ignores the amount.
         */
        private String happyReturnsText;
        /**
         * Kept as the raw string, so it is inserted exactly as sent, with no number formatting.
         */
        private String targetAmout;
        private String isAgreementSwitch;
        private String textTip;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsNewPopUp() {
            return isNewPopUp;
        }

        public void setIsNewPopUp(String isNewPopUp) {
            this.isNewPopUp = isNewPopUp;
        }

        public String getHappyReturnsText() {
            return happyReturnsText;
        }

        public void setHappyReturnsText(String happyReturnsText) {
            this.happyReturnsText = happyReturnsText;
        }

        public String getTargetAmout() {
            return targetAmout;
        }

        public void setTargetAmout(String targetAmout) {
            this.targetAmout = targetAmout;
        }

        public String getIsAgreementSwitch() {
            return isAgreementSwitch;
        }

        public void setIsAgreementSwitch(String isAgreementSwitch) {
            this.isAgreementSwitch = isAgreementSwitch;
        }

        public String getTextTip() {
            return textTip;
        }

        public void setTextTip(String textTip) {
            this.textTip = textTip;
        }
    }
}
