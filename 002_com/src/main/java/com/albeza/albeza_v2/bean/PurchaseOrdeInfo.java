/*
 * Defines the fields every purchase order row shares, and the list row built on them. The details
 * reply extends the same base, so a field added to the base shows up in both. Every field is a
 * string with a getter only, filled when the reply is parsed.
 */
package com.albeza.albeza_v2.bean;

/**
 * One of the agent's own (or lower-level, or direct) purchase orders in a list.
 */
public class PurchaseOrdeInfo {

    /** What every purchase order row, list or details, holds. */
    public static class OrderBean {
        private String id;
        private String orderNo;
        private String goodsName;
        private String mainImg;
        /**
         * Price, quantity and points stay text, so a total such as price "9.90" times num "3"
         * needs both parsed first.
         */
        private String price;
        private String num;
        private String cashMode;
        private String totalIntegral;
        private String orderStatus;
        private String createTime;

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
    }

    /**
     * Adds who bought the order, which the details type does not inherit.
     */
    public static class DataBean extends OrderBean {
        private String buyerUserName;
        private String inviteCode;

        public String getBuyerUserName() {
            return buyerUserName;
        }

        public String getInviteCode() {
            return inviteCode;
        }
    }
}
