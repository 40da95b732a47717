/*
 * Carries the list of a merchant's receiving addresses as parsed by Gson, with one DataBean per
 * address. Both classes are Serializable, so the list and its entries can be written out together
 * with Java serialization.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The merchant's receiving addresses: each has a receiver, a phone, the address and whether it is
 * the default one ("1").
 */
public class AddressInfo implements Serializable {

    /**
     * Null if the reply has no data key; an empty array gives an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String receiver;
        private String receiverPhone;
        private String address;
        /**
         * Stays a string; a missing key leaves it null, which never equals "1".
         */
        private String beDefault;

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBeDefault() {
            return beDefault;
        }

        public void setBeDefault(String beDefault) {
            this.beDefault = beDefault;
        }
    }
}
