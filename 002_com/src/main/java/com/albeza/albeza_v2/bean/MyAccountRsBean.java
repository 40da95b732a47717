/*
 * Carries the agent's wallet totals as three strings with getters only, so they are set when the
 * reply is parsed and need parsing before any sum or comparison.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * The agent's wallet totals (reqMyAccounData).
 */
public class MyAccountRsBean implements Serializable {

    public static class DataBean implements Serializable {
        private String balance;
        private String availableBalance;
        private String withdrawingAmount;

        public String getBalance() {
            return balance;
        }

        public String getAvailableBalance() {
            return availableBalance;
        }

        public String getWithdrawingAmount() {
            return withdrawingAmount;
        }
    }
}
