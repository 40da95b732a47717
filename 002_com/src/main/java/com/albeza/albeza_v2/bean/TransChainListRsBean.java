package com.albeza.albeza_v2.bean;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class TransChainListRsBean {

    public static class DataBean {
        private String chainTxId;
        private String createTime;
        public String getChainTxId() { return chainTxId; }
        public void setChainTxId(String chainTxId) { this.chainTxId = chainTxId; }
        public String getCreateTime() { return createTime; }
        public void setCreateTime(String createTime) { this.createTime = createTime; }
    }
}
