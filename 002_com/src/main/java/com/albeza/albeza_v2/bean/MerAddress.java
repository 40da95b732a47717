/*
 * Holds the reply that carries the merchant's business address, with the address itself in a
 * nested body that the outer object only stores and hands back. Every field of the body is a
 * string, including the change flag, so that flag is checked as text, not as a number or a
 * boolean.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * The merchant's business address: region, detail, whether it may be changed now (isUpdate "1")
 * or why not (tip), and the note shown under the form (explainMsg).
 */
public class MerAddress extends JsonHeader {

    /**
     * Stays null when the reply has no body, so a caller checks it before reading any part of the
     * address.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Serializable, and all its fields are strings, so the body alone can be put into a Bundle or
     * Intent and handed to another screen without its header.
     */
    public static class BodyBean implements Serializable {
        private String province;
        private String city;
        private String district;
        private String detailAddress;
        /**
         * Held as text and matched against "1"; when the reply leaves it out it is null, not
         * false, so "1".equals(getIsUpdate()) avoids a null dereference.
         */
        private String isUpdate;
        private String tip;
        private String explainMsg;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(String isUpdate) {
            this.isUpdate = isUpdate;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getExplainMsg() {
            return explainMsg;
        }

        public void setExplainMsg(String explainMsg) {
            this.explainMsg = explainMsg;
        }
    }
}
