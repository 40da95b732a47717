/*
 * Maps one row of an activation query reply: the order, the device serial, the activity, the
 * merchant and the state of each reward step, all as strings. Gson fills fields by their exact
 * names. ActiveListNewlyRsBean.DataBean.SnActiveListBean extends DataBean and adds nothing, so
 * adding, renaming or removing a field here changes that list's rows too.
 */
package com.albeza.albeza_v2.bean;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class ActiveQueryListRsData {

    /**
     * Each field is matched to the JSON key of the same name, and a key absent from a row leaves
     * its field null, so screens reading these must handle null. The setters also let code build
     * or adjust rows by hand.
     */
    public static class DataBean {
        private String activeOrderNo;
        private String activeRewardStatus;
        private String activeSn;
        private String activityName;
        /**
         * Kept as the string sent; nothing here turns it into a boolean.
         */
        private String beRepeat;
        private String companyName;
        /**
         * Four separate keys, one per field, with no array behind them, so a fifth status would
         * need a fifth field and its accessors.
         */
        private String examineRewardStatus1;
        private String examineRewardStatus2;
        private String examineRewardStatus3;
        private String examineRewardStatus4;
        private String hardwareModel;
        private String merchantNo;
        private String outMerchantName;
        private String outMobileNo;
        /**
         * Spelled as the server's key; a corrected spelling would no longer match and would stay
         * null.
         */
        private String unstandReduceStatus;
        public String getActiveOrderNo() { return activeOrderNo; }
        public void setActiveOrderNo(String activeOrderNo) { this.activeOrderNo = activeOrderNo; }
        public String getActiveRewardStatus() { return activeRewardStatus; }
        public void setActiveRewardStatus(String activeRewardStatus) { this.activeRewardStatus = activeRewardStatus; }
        public String getActiveSn() { return activeSn; }
        public void setActiveSn(String activeSn) { this.activeSn = activeSn; }
        public String getActivityName() { return activityName; }
        public void setActivityName(String activityName) { this.activityName = activityName; }
        public String getBeRepeat() { return beRepeat; }
        public void setBeRepeat(String beRepeat) { this.beRepeat = beRepeat; }
        public String getCompanyName() { return companyName; }
        public void setCompanyName(String companyName) { this.companyName = companyName; }
        public String getExamineRewardStatus1() { return examineRewardStatus1; }
        public void setExamineRewardStatus1(String examineRewardStatus1) { this.examineRewardStatus1 = examineRewardStatus1; }
        public String getExamineRewardStatus2() { return examineRewardStatus2; }
        public void setExamineRewardStatus2(String examineRewardStatus2) { this.examineRewardStatus2 = examineRewardStatus2; }
        public String getExamineRewardStatus3() { return examineRewardStatus3; }
        public void setExamineRewardStatus3(String examineRewardStatus3) { this.examineRewardStatus3 = examineRewardStatus3; }
        public String getExamineRewardStatus4() { return examineRewardStatus4; }
        public void setExamineRewardStatus4(String examineRewardStatus4) { this.examineRewardStatus4 = examineRewardStatus4; }
        public String getHardwareModel() { return hardwareModel; }
        public void setHardwareModel(String hardwareModel) { this.hardwareModel = hardwareModel; }
        public String getMerchantNo() { return merchantNo; }
        public void setMerchantNo(String merchantNo) { this.merchantNo = merchantNo; }
        public String getOutMerchantName() { return outMerchantName; }
        public void setOutMerchantName(String outMerchantName) { this.outMerchantName = outMerchantName; }
        public String getOutMobileNo() { return outMobileNo; }
        public void setOutMobileNo(String outMobileNo) { this.outMobileNo = outMobileNo; }
        public String getUnstandReduceStatus() { return unstandReduceStatus; }
        public void setUnstandReduceStatus(String unstandReduceStatus) { this.unstandReduceStatus = unstandReduceStatus; }
    }
}
