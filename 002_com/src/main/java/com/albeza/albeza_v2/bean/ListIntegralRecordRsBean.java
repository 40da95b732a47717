/*
 * Exposes four string fields through getters only, with no setters or constructor, so code outside
 * the class cannot assign them directly; integralNum stays text that callers must parse before
 * adding.
 */
package com.albeza.albeza_v2.bean;

/**
 * One entry of the points history.
 */
public class ListIntegralRecordRsBean {

    public static class DataBean {
        private String id;
        private String typeName;
        private String integralNum;
        private String createTime;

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
    }
}
