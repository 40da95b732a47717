/*
 * Holds one past reward row: the reward name, its recharge amount and the wage month label, all
 * strings with getters and setters.
 */
package com.albeza.albeza_v2.bean;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class HisRewardRsBean {

    public static class DataBean {
        private String rechargeAmount;
        private String rewardName;
        /**
         * Shown as sent, since the bean does no date parsing and the format is whatever the server
         * returns.
         */
        private String wageMonthText;
        public String getRechargeAmount() { return rechargeAmount; }
        public void setRechargeAmount(String rechargeAmount) { this.rechargeAmount = rechargeAmount; }
        public String getRewardName() { return rewardName; }
        public void setRewardName(String rewardName) { this.rewardName = rewardName; }
        public String getWageMonthText() { return wageMonthText; }
        public void setWageMonthText(String wageMonthText) { this.wageMonthText = wageMonthText; }
    }
}
