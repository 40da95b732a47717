package com.albeza.albeza_v2.bean;

/**
 * The details of one entry of the points history.
 */
public class GetIntegralRecDetailRsBean {

    public static class DataBean extends ListIntegralRecordRsBean.DataBean {
        private String orderNo;
        private String remark;

        public String getOrderNo() {
            return orderNo;
        }

        public String getRemark() {
            return remark;
        }
    }
}
