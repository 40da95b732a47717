/*
 * Points balance reply held as strings with getters only, so values come solely from
 * deserialization.
 */
package com.albeza.albeza_v2.bean;

/**
 * The agent's points: the balance, and what expires when.
 */
public class GetMyIntegralRsBean {

    public static class DataBean {
        private String integral;
        /**
         * The expiring amount and time are not parsed here.
         */
        private String expireIntegral;
        private String expireTime;

        public String getIntegral() {
            return integral;
        }

        public String getExpireIntegral() {
            return expireIntegral;
        }

        public String getExpireTime() {
            return expireTime;
        }
    }
}
