package com.albeza.albeza_v2.bean;

/**
 * One points transfer, in (IN) or out: when, with whom and how many points.
 */
public class ListTransferIntegralRsBean {

    public static class DataBean extends ReceiverInfoRsBean.DataBean {
        private String id;
        private String transType;
        private String transferTime;
        private String integralNum;

        public String getId() {
            return id;
        }

        public String getTransType() {
            return transType;
        }

        public String getTransferTime() {
            return transferTime;
        }

        public String getIntegralNum() {
            return integralNum;
        }
    }
}
