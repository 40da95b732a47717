/*
 * Maps one node of an agent tree with its trade figures: the current and parent names, invite
 * code, active and total merchant counts, the month and three-month trade amounts, and a history
 * list. Every figure is a string with a getter and setter, so sums or comparisons need parsing.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class TreeTransListRsBean {

    public static class DataBean {
        /**
         * activeMerchantNum and totalMerchantNum are separate strings, and nothing here checks
         * that the active count is at most the total.
         */
        private String activeMerchantNum;
        private String currentName;
        /**
         * Null when the reply has no history array. Each element keeps its two strings, t1 and t2,
         * in the order the reply sends them.
         */
        private List<HistTransAmountListBean> histTransAmountList;
        private String inviteCode;
        /**
         * The month and three-month amounts are both taken as received. The three-month figure is
         * not computed from histTransAmountList here.
         */
        private String monthTransAmount;
        private String parentName;
        private String threeMonthTransAmount;
        private String totalMerchantNum;
        public String getActiveMerchantNum() { return activeMerchantNum; }
        public void setActiveMerchantNum(String activeMerchantNum) { this.activeMerchantNum = activeMerchantNum; }
        public String getCurrentName() { return currentName; }
        public void setCurrentName(String currentName) { this.currentName = currentName; }
        public List<HistTransAmountListBean> getHistTransAmountList() { return histTransAmountList; }
        public void setHistTransAmountList(List<HistTransAmountListBean> histTransAmountList) { this.histTransAmountList = histTransAmountList; }
        public String getInviteCode() { return inviteCode; }
        public void setInviteCode(String inviteCode) { this.inviteCode = inviteCode; }
        public String getMonthTransAmount() { return monthTransAmount; }
        public void setMonthTransAmount(String monthTransAmount) { this.monthTransAmount = monthTransAmount; }
        public String getParentName() { return parentName; }
        public void setParentName(String parentName) { this.parentName = parentName; }
        public String getThreeMonthTransAmount() { return threeMonthTransAmount; }
        public void setThreeMonthTransAmount(String threeMonthTransAmount) { this.threeMonthTransAmount = threeMonthTransAmount; }
        public String getTotalMerchantNum() { return totalMerchantNum; }
        public void setTotalMerchantNum(String totalMerchantNum) { this.totalMerchantNum = totalMerchantNum; }

        public static class HistTransAmountListBean {
            private String t1;
            private String t2;
            public String getT1() { return t1; }
            public void setT1(String t1) { this.t1 = t1; }
            public String getT2() { return t2; }
            public void setT2(String t2) { this.t2 = t2; }
        }
    }
}
