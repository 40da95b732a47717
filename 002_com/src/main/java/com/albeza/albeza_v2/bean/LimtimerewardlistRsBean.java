/*
 * Models one record of the reply's data as eleven string fields, with paired getters and setters
 * and no logic. Times and the target amount stay strings, so any parsing or arithmetic is left to
 * the callers that read them.
 */
package com.albeza.albeza_v2.bean;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class LimtimerewardlistRsBean {

    public static class DataBean {
        /**
         * Every field starts as null and stays null unless it is set, so a missing value shows up
         * as null rather than as an empty string.
         */
        private String censusTypeValue;
        /**
         * Held as plain text with no date parsing, so comparing it with rewardTime means the
         * caller must parse both.
         */
        private String examineEndTime;
        private String hardwareModel;
        private String outMerchantName;
        private String outMobileNo;
        private String rewardOrderNo;
        private String rewardStatusValue;
        private String rewardTime;
        /**
         * The sn in LimitedTimeRewardDetailRsBean.ListBean is also a String, so the two can be
         * matched by plain string equality.
         */
        private String sn;
        private String standardStatusValue;
        /**
         * Held as a String, not a number, so summing or comparing amounts needs a conversion, and
         * that conversion can fail on empty or malformed text.
         */
        private String targetTransAmount;
        public String getCensusTypeValue() { return censusTypeValue; }
        public void setCensusTypeValue(String censusTypeValue) { this.censusTypeValue = censusTypeValue; }
        public String getExamineEndTime() { return examineEndTime; }
        public void setExamineEndTime(String examineEndTime) { this.examineEndTime = examineEndTime; }
        public String getHardwareModel() { return hardwareModel; }
        public void setHardwareModel(String hardwareModel) { this.hardwareModel = hardwareModel; }
        public String getOutMerchantName() { return outMerchantName; }
        public void setOutMerchantName(String outMerchantName) { this.outMerchantName = outMerchantName; }
        public String getOutMobileNo() { return outMobileNo; }
        public void setOutMobileNo(String outMobileNo) { this.outMobileNo = outMobileNo; }
        public String getRewardOrderNo() { return rewardOrderNo; }
        public void setRewardOrderNo(String rewardOrderNo) { this.rewardOrderNo = rewardOrderNo; }
        public String getRewardStatusValue() { return rewardStatusValue; }
        public void setRewardStatusValue(String rewardStatusValue) { this.rewardStatusValue = rewardStatusValue; }
        public String getRewardTime() { return rewardTime; }
        public void setRewardTime(String rewardTime) { this.rewardTime = rewardTime; }
        public String getSn() { return sn; }
        public void setSn(String sn) { this.sn = sn; }
        public String getStandardStatusValue() { return standardStatusValue; }
        public void setStandardStatusValue(String standardStatusValue) { this.standardStatusValue = standardStatusValue; }
        public String getTargetTransAmount() { return targetTransAmount; }
        public void setTargetTransAmount(String targetTransAmount) { this.targetTransAmount = targetTransAmount; }
    }
}
