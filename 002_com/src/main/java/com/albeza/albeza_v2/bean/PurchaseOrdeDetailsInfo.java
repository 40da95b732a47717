/*
 * Holds one purchase order's details: every field of the shared order base plus receiver and
 * shipping fields, all strings with getters only. The list row's buyer name and invite code are
 * not part of it, because it extends the base, not the list row.
 */
package com.albeza.albeza_v2.bean;

/**
 * The details of one purchase order: goods, amount, status, receiver and shipping.
 */
public class PurchaseOrdeDetailsInfo {

    public static class DataBean extends PurchaseOrdeInfo.OrderBean {
        private String receiverName;
        private String receiverMobile;
        private String receiverAddress;
        private String expressCompany;
        private String expressNo;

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
