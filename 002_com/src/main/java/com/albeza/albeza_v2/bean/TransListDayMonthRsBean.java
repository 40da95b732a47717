/*
 * Maps a trade list: the data object holds transInfoList, and each element carries one trade's
 * amount, hardware model, merchant name, serial number, trade type and time as strings.
 * TransListRsBean extends the element type, so a field added here also appears in its rows.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class TransListDayMonthRsBean {

    public static class DataBean {
        /**
         * Null when the reply has no transInfoList and empty when it sends an empty array, so a
         * caller must handle both before listing trades.
         */
        private List<TransInfoListBean> transInfoList;
        public List<TransInfoListBean> getTransInfoList() { return transInfoList; }
        public void setTransInfoList(List<TransInfoListBean> transInfoList) { this.transInfoList = transInfoList; }

        /**
         * Public and static so that TransListRsBean.DataBean can extend it from outside this
         * class. Renaming or removing a field here changes those rows too.
         */
        public static class TransInfoListBean {
            private String amount;
            private String hardwareModel;
            private String outMerchantName;
            private String sn;
            private String tradeType;
            private String transTime;
            public String getAmount() { return amount; }
            public void setAmount(String amount) { this.amount = amount; }
            public String getHardwareModel() { return hardwareModel; }
            public void setHardwareModel(String hardwareModel) { this.hardwareModel = hardwareModel; }
            public String getOutMerchantName() { return outMerchantName; }
            public void setOutMerchantName(String outMerchantName) { this.outMerchantName = outMerchantName; }
            public String getSn() { return sn; }
            public void setSn(String sn) { this.sn = sn; }
            public String getTradeType() { return tradeType; }
            public void setTradeType(String tradeType) { this.tradeType = tradeType; }
            public String getTransTime() { return transTime; }
            public void setTransTime(String transTime) { this.transTime = transTime; }
        }
    }
}
