/*
 * Maps one trade row with its profit breakdown. DataBean extends
 * TransListDayMonthRsBean.DataBean.TransInfoListBean, so it carries that type's amount, model,
 * merchant name, serial number, type and time, plus order, chain, activity and profit fields. The
 * amounts stay strings, and two booleans sit alongside them.
 */
package com.albeza.albeza_v2.bean;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class TransListRsBean {

    public static class DataBean extends TransListDayMonthRsBean.DataBean.TransInfoListBean {
        private String activityName;
        private String chainTxId;
        /**
         * The extra award and take-out amounts are separate strings that nothing here combines
         * with profitAmount, so any net figure must be parsed and computed by the caller.
         */
        private String extraAddAwardAmount;
        private String extraTakeOutAmount;
        private String orderNo;
        private String outMobileNo;
        /**
         * profitAmount and profitExcludeAmount are kept side by side as received, and neither is
         * derived from the other here.
         */
        private String profitAmount;
        private String profitExcludeAmount;
        private String settleProfitAmount;
        /**
         * When the reply omits either flag it stays false, the boolean default, rather than null
         * like the string fields. A missing flag therefore cannot be told apart from an explicit
         * false.
         */
        private boolean showExtraAmount;
        private boolean showSettleProfitAmount;
        public String getActivityName() { return activityName; }
        public void setActivityName(String activityName) { this.activityName = activityName; }
        public String getChainTxId() { return chainTxId; }
        public void setChainTxId(String chainTxId) { this.chainTxId = chainTxId; }
        public String getExtraAddAwardAmount() { return extraAddAwardAmount; }
        public void setExtraAddAwardAmount(String extraAddAwardAmount) { this.extraAddAwardAmount = extraAddAwardAmount; }
        public String getExtraTakeOutAmount() { return extraTakeOutAmount; }
        public void setExtraTakeOutAmount(String extraTakeOutAmount) { this.extraTakeOutAmount = extraTakeOutAmount; }
        public String getOrderNo() { return orderNo; }
        public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
        public String getOutMobileNo() { return outMobileNo; }
        public void setOutMobileNo(String outMobileNo) { this.outMobileNo = outMobileNo; }
        public String getProfitAmount() { return profitAmount; }
        public void setProfitAmount(String profitAmount) { this.profitAmount = profitAmount; }
        public String getProfitExcludeAmount() { return profitExcludeAmount; }
        public void setProfitExcludeAmount(String profitExcludeAmount) { this.profitExcludeAmount = profitExcludeAmount; }
        public String getSettleProfitAmount() { return settleProfitAmount; }
        public void setSettleProfitAmount(String settleProfitAmount) { this.settleProfitAmount = settleProfitAmount; }
        public boolean isShowExtraAmount() { return showExtraAmount; }
        public void setShowExtraAmount(boolean showExtraAmount) { this.showExtraAmount = showExtraAmount; }
        public boolean isShowSettleProfitAmount() { return showSettleProfitAmount; }
        public void setShowSettleProfitAmount(boolean showSettleProfitAmount) { this.showSettleProfitAmount = showSettleProfitAmount; }
    }
}
