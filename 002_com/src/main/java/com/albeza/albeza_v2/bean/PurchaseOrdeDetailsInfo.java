package com.albeza.albeza_v2.bean;

/**
 * The details of one purchase order: goods, amount, status, receiver and shipping.
 */
public class PurchaseOrdeDetailsInfo {

    public static class DataBean {
        private String id;
        private String orderNo;
        private String goodsName;
        private String mainImg;
        private String price;
        private String num;
        private String cashMode;
        private String totalIntegral;
        private String orderStatus;
        private String createTime;
        private String receiverName;
        private String receiverMobile;
        private String receiverAddress;
        private String expressCompany;
        private String expressNo;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getMainImg() {
            return mainImg;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public String getCashMode() {
            return cashMode;
        }

        public String getTotalIntegral() {
            return totalIntegral;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public String getExpressNo() {
            return expressNo;
        }
    }
}
