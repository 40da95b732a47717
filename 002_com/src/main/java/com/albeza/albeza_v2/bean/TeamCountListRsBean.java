/*
 * Maps one team summary to a user name and four counters (active, amount, merchant and terminal),
 * kept as strings exactly as the reply sends them.
 */
package com.albeza.albeza_v2.bean;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class TeamCountListRsBean {

    public static class DataBean {
        /**
         * The counts are strings, not numbers, so whatever text the reply sends is stored
         * unchanged and any arithmetic or comparison needs parsing first. A count the reply omits
         * stays null.
         */
        private String countActive;
        private String countAmount;
        private String countMerchant;
        private String countTerminal;
        private String userName;
        public String getCountActive() { return countActive; }
        public void setCountActive(String countActive) { this.countActive = countActive; }
        public String getCountAmount() { return countAmount; }
        public void setCountAmount(String countAmount) { this.countAmount = countAmount; }
        public String getCountMerchant() { return countMerchant; }
        public void setCountMerchant(String countMerchant) { this.countMerchant = countMerchant; }
        public String getCountTerminal() { return countTerminal; }
        public void setCountTerminal(String countTerminal) { this.countTerminal = countTerminal; }
        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
    }
}
