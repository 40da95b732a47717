package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * One page of an account's ledger (reqAccountProfitDetailData); transType IN or OUT.
 */
public class AccountProfitDetailRsBean implements Serializable {

    /** A ledger record: service type, in or out, amount, when and its chain id (the profit records share it). */
    public static class LedgerBean implements Serializable {
        private String serviceTypeValue;
        private String transType;
        private String amount;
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

        public String getCreateTime() {
            return createTime;
        }

        public String getChainTxId() {
            return chainTxId;
        }
    }

    public static class DataBean extends LedgerBean {
        private String amountBehind;

        public String getAmountBehind() {
            return amountBehind;
        }
    }
}
