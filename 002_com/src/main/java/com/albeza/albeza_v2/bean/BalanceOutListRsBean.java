package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the balance account's outgoings (reqBalanceOutList).
 */
public class BalanceOutListRsBean implements Serializable {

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
            private String accountTypeValue;
            private String accountTypeName;
            private String amount;
            private String createTime;
            private String payType;

            public String getAccountTypeValue() {
                return accountTypeValue;
            }

            public String getAccountTypeName() {
                return accountTypeName;
            }

            public String getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getPayType() {
                return payType;
            }
        }
    }
}
