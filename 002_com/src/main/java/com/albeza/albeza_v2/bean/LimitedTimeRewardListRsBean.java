/*
 * Models one record of the reply's data as eight string fields, read and written through paired
 * getters and setters, with no logic between them. Amounts, counts and times all arrive as text,
 * so any arithmetic, sorting or date handling is left to the code that reads them.
 */
package com.albeza.albeza_v2.bean;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class LimitedTimeRewardListRsBean {

    public static class DataBean {
        /**
         * Each field stays null when nothing sets it; no default such as zero or an empty string
         * is filled in.
         */
        private String firstRegistOwnselfAmount;
        private String firstRegistOwnselfIntegral;
        private String hardwareModel;
        private String orderNo;
        private String rechargeStatus;
        /**
         * Kept as the received text and never checked for format, so a caller that compares or
         * sorts times must parse it first.
         */
        private String rechargeTime;
        private String serialNo;
        private String standardNum;
        public String getFirstRegistOwnselfAmount() { return firstRegistOwnselfAmount; }
        public void setFirstRegistOwnselfAmount(String firstRegistOwnselfAmount) { this.firstRegistOwnselfAmount = firstRegistOwnselfAmount; }
        public String getFirstRegistOwnselfIntegral() { return firstRegistOwnselfIntegral; }
        public void setFirstRegistOwnselfIntegral(String firstRegistOwnselfIntegral) { this.firstRegistOwnselfIntegral = firstRegistOwnselfIntegral; }
        public String getHardwareModel() { return hardwareModel; }
        public void setHardwareModel(String hardwareModel) { this.hardwareModel = hardwareModel; }
        public String getOrderNo() { return orderNo; }
        public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
        public String getRechargeStatus() { return rechargeStatus; }
        public void setRechargeStatus(String rechargeStatus) { this.rechargeStatus = rechargeStatus; }
        public String getRechargeTime() { return rechargeTime; }
        public void setRechargeTime(String rechargeTime) { this.rechargeTime = rechargeTime; }
        public String getSerialNo() { return serialNo; }
        public void setSerialNo(String serialNo) { this.serialNo = serialNo; }
        public String getStandardNum() { return standardNum; }
        public void setStandardNum(String standardNum) { this.standardNum = standardNum; }
    }
}
