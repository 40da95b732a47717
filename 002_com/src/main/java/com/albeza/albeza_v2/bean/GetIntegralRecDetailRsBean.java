package com.albeza.albeza_v2.bean;

/**
 * The details of one entry of the points history.
 */
public class GetIntegralRecDetailRsBean {

    public static class DataBean {
        private String id;
        private String typeName;
        private String integralNum;
        private String createTime;
        private String orderNo;
        private String remark;

        public String getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getIntegralNum() {
            return integralNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getRemark() {
            return remark;
        }
    }
}
