/*
 * Holds one row of ranking data: a user name with terminal, active, online, offline and user
 * counts and a transaction amount. Data is a static nested class, so it is built without an outer
 * instance, and the outer class holds no fields of its own.
 */
package com.albeza.albeza_v2.bean;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class DataRankingInfo {

    public static class Data {
        /**
         * Counts and the amount are strings, so they must be parsed before any sum or sort, and a
         * key missing from the reply leaves its field null.
         */
        private String activeNum;
        private String offlineNum;
        private String onlineNum;
        private String terminalNum;
        private String transAmount;
        private String userName;
        private String userNum;
        public String getActiveNum() { return activeNum; }
        public void setActiveNum(String activeNum) { this.activeNum = activeNum; }
        public String getOfflineNum() { return offlineNum; }
        public void setOfflineNum(String offlineNum) { this.offlineNum = offlineNum; }
        public String getOnlineNum() { return onlineNum; }
        public void setOnlineNum(String onlineNum) { this.onlineNum = onlineNum; }
        public String getTerminalNum() { return terminalNum; }
        public void setTerminalNum(String terminalNum) { this.terminalNum = terminalNum; }
        public String getTransAmount() { return transAmount; }
        public void setTransAmount(String transAmount) { this.transAmount = transAmount; }
        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
        public String getUserNum() { return userNum; }
        public void setUserNum(String userNum) { this.userNum = userNum; }
    }
}
