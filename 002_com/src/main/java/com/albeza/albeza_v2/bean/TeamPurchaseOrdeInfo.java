package com.albeza.albeza_v2.bean;

/**
 * A purchase order placed by a member of the team, as the team order list and its details show it.
 */
public class TeamPurchaseOrdeInfo {

    /** The order's details with the buyer of the team. */
    public static class DataBean extends PurchaseOrdeDetailsInfo.DataBean {
        private String buyerUserNo;
        private String buyerUserNickName;
        private String buyerUserMobileNo;
        private String deliverUserRole;

        public String getBuyerUserNo() {
            return buyerUserNo;
        }

        public String getBuyerUserNickName() {
            return buyerUserNickName;
        }

        public String getBuyerUserMobileNo() {
            return buyerUserMobileNo;
        }

        public String getDeliverUserRole() {
            return deliverUserRole;
        }
    }
}
