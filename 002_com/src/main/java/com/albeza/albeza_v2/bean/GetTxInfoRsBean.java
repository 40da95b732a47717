package com.albeza.albeza_v2.bean;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class GetTxInfoRsBean {

    public static class DataBean {
        private String chainTxId;
        private String txInfo;
        public String getChainTxId() { return chainTxId; }
        public void setChainTxId(String chainTxId) { this.chainTxId = chainTxId; }
        public String getTxInfo() { return txInfo; }
        public void setTxInfo(String txInfo) { this.txInfo = txInfo; }
    }
}
