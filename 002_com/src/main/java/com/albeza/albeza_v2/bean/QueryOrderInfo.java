package com.albeza.albeza_v2.bean;

/**
 * The state of one order as the order query answers it.
 */
public class QueryOrderInfo {

    public static class DataBean {
        private String orderNo;
        private String orderStatus;
        private String amount;

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getAmount() {
            return amount;
        }
    }
}
