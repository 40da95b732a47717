/*
 * Wraps the settlement-period reply as the JsonHeader fields plus a body with one settlement
 * method.
 */
package com.albeza.albeza_v2.bean;

/**
 * The merchant's settlement period (reqGetMerSettleType).
 */
public class GetMerSettleTypeRsBean extends JsonHeader {

    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /** settleMethod: "0" T0, "1" T1. */
    public static class Body {

        /**
         * Compared as text, so a null or unknown value matches neither T0 nor T1.
         */
        private String settleMethod;

        public String getSettleMethod() {
            return settleMethod;
        }

        public void setSettleMethod(String settleMethod) {
            this.settleMethod = settleMethod;
        }
    }
}
