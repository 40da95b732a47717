package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The items a business product requires of a new merchant: photo items (ariList) and data items
 * (prayerList) (reqMerchantGetRequire).
 */
public class RequireItemInfo extends JsonHeader {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ItemBean> ariList;
        private List<ItemBean> prayerList;

        public List<ItemBean> getAriList() {
            return ariList;
        }

        public List<ItemBean> getPrayerList() {
            return prayerList;
        }

        /**
         * mri_id : the item's id
         * item_name : its name
         */
        public static class ItemBean implements Serializable {
            private String mri_id;
            private String item_name;

            public String getMri_id() {
                return mri_id;
            }

            public String getItem_name() {
                return item_name;
            }
        }
    }
}
