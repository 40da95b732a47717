/*
 * Holds one row of the extension reward list: a user name with purchase and activation counts and
 * a standard status, all as strings with getters and setters.
 */
package com.albeza.albeza_v2.bean;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class ExtendRewardListRsBean {

    public static class DataBean {
        private String activeNum;
        private String purchaseNum;
        /**
         * The bean does no mapping, so this stays the raw status string the server sends.
         */
        private String standardStatus;
        private String userName;
        public String getActiveNum() { return activeNum; }
        public void setActiveNum(String activeNum) { this.activeNum = activeNum; }
        public String getPurchaseNum() { return purchaseNum; }
        public void setPurchaseNum(String purchaseNum) { this.purchaseNum = purchaseNum; }
        public String getStandardStatus() { return standardStatus; }
        public void setStandardStatus(String standardStatus) { this.standardStatus = standardStatus; }
        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
    }
}
