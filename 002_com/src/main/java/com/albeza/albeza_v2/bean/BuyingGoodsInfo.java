/*
 * Holds the reply to placing an order: its number, its total amount and the supported pay methods,
 * each with a name, a type and a balance, all as strings filled by Gson.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * A placed purchase: its order number and the pay methods that can settle it.
 */
public class BuyingGoodsInfo {

    public static class DataBean {
        private String orderNo;
        private String totalAmount;
        private List<SupportPayMethodBean> supportPayMethod;

        public String getOrderNo() {
            return orderNo;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public List<SupportPayMethodBean> getSupportPayMethod() {
            return supportPayMethod;
        }

        public static class SupportPayMethodBean {
            private String payName;
            private String payType;
            /**
             * A string per method; it stays null when the reply gives no balance for that method.
             */
            private String balance;

            public String getPayName() {
                return payName;
            }

            public String getPayType() {
                return payType;
            }

            public String getBalance() {
                return balance;
            }
        }
    }
}
