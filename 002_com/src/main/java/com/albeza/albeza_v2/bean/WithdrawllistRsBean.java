/*
 * Describes one page of withdrawal records: DataBean takes its paging fields from the shared
 * PageBean with ListBean as the item type, and each ListBean adds payee name, bank, account
 * number, status and result message to the common record fields.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * One page of withdrawal records (reqWithdrawllist); status 0/1 in progress, 2 done, 3 failed.
 */
public class WithdrawllistRsBean implements Serializable {

    public static class DataBean extends BalanceOutListRsBean.PageBean<DataBean.ListBean> {
        public static class ListBean extends BalanceOutListRsBean.AccountRecordBean {
            private String accName;
            private String bankName;
            private String accNo;
            /**
             * A string code, so compare it with "0" to "3" as text, not as a number.
             */
            private String status;
            private String resultMsg;

            public String getAccName() {
                return accName;
            }

            public String getBankName() {
                return bankName;
            }

            public String getAccNo() {
                return accNo;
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
