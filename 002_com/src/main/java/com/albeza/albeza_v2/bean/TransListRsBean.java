package com.albeza.albeza_v2.bean;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class TransListRsBean {

    public static class DataBean {
        private String activityName;
        private String amount;
        private String chainTxId;
        private String extraAddAwardAmount;
        private String extraTakeOutAmount;
        private String hardwareModel;
        private String orderNo;
        private String outMerchantName;
        private String outMobileNo;
        private String profitAmount;
        private String profitExcludeAmount;
        private String settleProfitAmount;
        private String sn;
        private String tradeType;
        private String transTime;
        private boolean showExtraAmount;
        private boolean showSettleProfitAmount;
        public String getActivityName() { return activityName; }
        public void setActivityName(String activityName) { this.activityName = activityName; }
        public String getAmount() { return amount; }
        public void setAmount(String amount) { this.amount = amount; }
        public String getChainTxId() { return chainTxId; }
        public void setChainTxId(String chainTxId) { this.chainTxId = chainTxId; }
        public String getExtraAddAwardAmount() { return extraAddAwardAmount; }
        public void setExtraAddAwardAmount(String extraAddAwardAmount) { this.extraAddAwardAmount = extraAddAwardAmount; }
        public String getExtraTakeOutAmount() { return extraTakeOutAmount; }
        public void setExtraTakeOutAmount(String extraTakeOutAmount) { this.extraTakeOutAmount = extraTakeOutAmount; }
        public String getHardwareModel() { return hardwareModel; }
        public void setHardwareModel(String hardwareModel) { this.hardwareModel = hardwareModel; }
        public String getOrderNo() { return orderNo; }
        public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
        public String getOutMerchantName() { return outMerchantName; }
        public void setOutMerchantName(String outMerchantName) { this.outMerchantName = outMerchantName; }
        public String getOutMobileNo() { return outMobileNo; }
        public void setOutMobileNo(String outMobileNo) { this.outMobileNo = outMobileNo; }
        public String getProfitAmount() { return profitAmount; }
        public void setProfitAmount(String profitAmount) { this.profitAmount = profitAmount; }
        public String getProfitExcludeAmount() { return profitExcludeAmount; }
        public void setProfitExcludeAmount(String profitExcludeAmount) { this.profitExcludeAmount = profitExcludeAmount; }
        public String getSettleProfitAmount() { return settleProfitAmount; }
        public void setSettleProfitAmount(String settleProfitAmount) { this.settleProfitAmount = settleProfitAmount; }
        public String getSn() { return sn; }
        public void setSn(String sn) { this.sn = sn; }
        public String getTradeType() { return tradeType; }
        public void setTradeType(String tradeType) { this.tradeType = tradeType; }
        public String getTransTime() { return transTime; }
        public void setTransTime(String transTime) { this.transTime = transTime; }
        public boolean isShowExtraAmount() { return showExtraAmount; }
        public void setShowExtraAmount(boolean showExtraAmount) { this.showExtraAmount = showExtraAmount; }
        public boolean isShowSettleProfitAmount() { return showSettleProfitAmount; }
        public void setShowSettleProfitAmount(boolean showSettleProfitAmount) { this.showSettleProfitAmount = showSettleProfitAmount; }
    }
}
