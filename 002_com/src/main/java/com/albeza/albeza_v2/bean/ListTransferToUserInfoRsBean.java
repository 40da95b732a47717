package com.albeza.albeza_v2.bean;

/**
 * A member that points can be transferred to.
 */
public class ListTransferToUserInfoRsBean {

    public static class DataBean extends ReceiverInfoRsBean.DataBean {
        private String userNo;

        public String getUserNo() {
            return userNo;
        }
    }
}
