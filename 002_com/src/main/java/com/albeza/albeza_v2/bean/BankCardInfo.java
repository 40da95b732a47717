/*
 * Describes each settlement card of the agent: id, bank, holder, number, card type, default flag,
 * and icon and background picture URLs, all strings filled by Gson. Only the default flag, the two
 * picture URLs and the selected flag have setters, so those are the only fields code can change
 * after parsing.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * The agent's settlement cards (settleCardList); beDefault "1" marks the default card.
 */
public class BankCardInfo implements Serializable {

    public static class DataBean implements Serializable {
        private String id;
        private String bankName;
        private String bankCode;
        private String accountName;
        private String accountNo;
        private String cardType;
        private String beDefault;
        private String iconUrl;
        private String bgUrl;
        /**
         * Defaults to false when the reply has no such key; unlike the string fields, it is never
         * null.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getCardType() {
            return cardType;
        }

        public String getBeDefault() {
            return beDefault;
        }

        /**
         * Lets code move the default to another card. Nothing here clears the flag on the other
         * cards, so the caller must do that.
         */
        public void setBeDefault(String beDefault) {
            this.beDefault = beDefault;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getBgUrl() {
            return bgUrl;
        }

        public void setBgUrl(String bgUrl) {
            this.bgUrl = bgUrl;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
