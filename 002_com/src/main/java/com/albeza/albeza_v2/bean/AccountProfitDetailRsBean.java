package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * One page of an account's ledger (reqAccountProfitDetailData); transType IN or OUT.
 */
public class AccountProfitDetailRsBean implements Serializable {

    public static class DataBean implements Serializable {
        private String serviceTypeValue;
        private String transType;
        private String amount;
        private String amountBehind;
        private String createTime;
        private String chainTxId;

        public String getServiceTypeValue() {
            return serviceTypeValue;
        }

        public String getTransType() {
            return transType;
        }

        public String getAmount() {
            return amount;
        }

        public String getAmountBehind() {
            return amountBehind;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getChainTxId() {
            return chainTxId;
        }
    }
}
