package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of withdrawal records (reqWithdrawllist); status 0/1 in progress, 2 done, 3 failed.
 */
public class WithdrawllistRsBean implements Serializable {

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
            private String accName;
            private String bankName;
            private String accNo;
            private String amount;
            private String createTime;
            private String status;
            private String resultMsg;

            public String getAccountTypeValue() {
                return accountTypeValue;
            }

            public String getAccountTypeName() {
                return accountTypeName;
            }

            public String getAccName() {
                return accName;
            }

            public String getBankName() {
                return bankName;
            }

            public String getAccNo() {
                return accNo;
            }

            public String getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getStatus() {
                return status;
            }

            public String getResultMsg() {
                return resultMsg;
            }
        }
    }
}
