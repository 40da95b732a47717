package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the balance account's outgoings (reqBalanceOutList).
 */
public class BalanceOutListRsBean implements Serializable {

    /** One page of a list: the records' count and this page's records. */
    public static class PageBean<T> implements Serializable {
        private int total;
        private List<T> list;

        public int getTotal() {
            return total;
        }

        public List<T> getList() {
            return list;
        }
    }

    /** A record of an account: which account, the amount and when (outgoings and withdrawals share it). */
    public static class AccountRecordBean implements Serializable {
        private String accountTypeValue;
        private String accountTypeName;
        private String amount;
        private String createTime;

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
    }

    public static class DataBean extends PageBean<DataBean.ListBean> {
        public static class ListBean extends AccountRecordBean {
            private String payType;

            public String getPayType() {
                return payType;
            }
        }
    }
}
