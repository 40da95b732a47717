package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of profit records (reqProfitDetailsData); transType IN or OUT.
 */
public class ProfitDetailsDataRsBean implements Serializable {

    public static class DataBean implements Serializable {
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String hisNo;
            private String serviceTypeValue;
            private String transType;
            private String amount;
            private String createTime;
            private String chainTxId;

            public String getHisNo() {
                return hisNo;
            }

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
    }
}
