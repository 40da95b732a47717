package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The agent's accounts (reqNewMyAccounData): the total and each account (balance type) with its balances.
 */
public class NewMyAccountRsBean implements Serializable {

    public static class DataBean implements Serializable {
        private String totalAmount;
        private List<AccountBean> list;

        public String getTotalAmount() {
            return totalAmount;
        }

        public List<AccountBean> getList() {
            return list;
        }

        /** An account's name and balances: the withdrawal's balance type shares them. */
        public static class BalanceBean implements Serializable {
            private String balanceTypeName;
            private String balance;
            private String availableBalance;

            public String getBalanceTypeName() {
                return balanceTypeName;
            }

            public String getBalance() {
                return balance;
            }

            public String getAvailableBalance() {
                return availableBalance;
            }
        }

        public static class AccountBean extends BalanceBean {
            private String balanceType;

            public String getBalanceType() {
                return balanceType;
            }
        }
    }
}
