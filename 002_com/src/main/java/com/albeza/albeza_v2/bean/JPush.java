package com.albeza.albeza_v2.bean;

/**
 * The exParams of a push message: its type and the data that type carries.
 */
public class JPush {

    private String type;
    private DataBean data;

    public String getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String link;
        private String registerUserNo;
        private String orderNo;

        public String getLink() {
            return link;
        }

        public String getRegisterUserNo() {
            return registerUserNo;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
