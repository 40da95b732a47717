package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * One page of profit records (reqProfitDetailsData); transType IN or OUT.
 */
public class ProfitDetailsDataRsBean implements Serializable {

    public static class DataBean extends BalanceOutListRsBean.PageBean<DataBean.ListBean> {
        public static class ListBean extends AccountProfitDetailRsBean.LedgerBean {
            private String hisNo;

            public String getHisNo() {
                return hisNo;
            }
        }
    }
}
