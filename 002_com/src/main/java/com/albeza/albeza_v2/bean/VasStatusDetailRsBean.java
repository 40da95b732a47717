/*
 * Maps the reply of one service-fee query. The header fields come from JsonHeader, and body holds
 * the fee, the cycle in days, the charge time and a validity start and end, all as strings.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data-service (flow) fee of an order (reqQueryVasStatusDetail): fee, charging cycle, charge time and validity.
 */
public class VasStatusDetailRsBean extends JsonHeader {

    /**
     * Null when the reply has no body object, so a caller must check it before reading the fee.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /** Fee detail. */
    public static class BodyBean implements Serializable {

        private String vasFee;
        /**
         * cycleDays is a string, so a value such as "30" must be parsed before any date arithmetic
         * with chargeTime.
         */
        private String cycleDays;
        private String chargeTime;
        /**
         * BodyBean implements Serializable, so a field added here must itself be serializable, or
         * writing the object fails.
         */
        private String vasValidateBegin;
        private String vasValidateEnd;

        public String getVasFee() {
            return vasFee;
        }

        public void setVasFee(String vasFee) {
            this.vasFee = vasFee;
        }

        public String getCycleDays() {
            return cycleDays;
        }

        public void setCycleDays(String cycleDays) {
            this.cycleDays = cycleDays;
        }

        public String getChargeTime() {
            return chargeTime;
        }

        public void setChargeTime(String chargeTime) {
            this.chargeTime = chargeTime;
        }

        public String getVasValidateBegin() {
            return vasValidateBegin;
        }

        public void setVasValidateBegin(String vasValidateBegin) {
            this.vasValidateBegin = vasValidateBegin;
        }

        public String getVasValidateEnd() {
            return vasValidateEnd;
        }

        public void setVasValidateEnd(String vasValidateEnd) {
            this.vasValidateEnd = vasValidateEnd;
        }
    }
}
