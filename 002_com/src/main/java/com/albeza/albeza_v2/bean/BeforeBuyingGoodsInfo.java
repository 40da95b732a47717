/*
 * Holds what the server returns before a goods is bought: its id, name and price, and the list of
 * dispatch options, each a mode with its freight charge, all as strings.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * What a purchase of one goods needs first: the dispatch modes to pick from.
 */
public class BeforeBuyingGoodsInfo {

    public static class DataBean {
        private String goodsId;
        private String goodsName;
        private String sellPrice;
        /**
         * Null when the key is missing, so check it before offering the modes.
         */
        private List<GoodsExtraInfoBean> goodsExtraInfo;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public List<GoodsExtraInfoBean> getGoodsExtraInfo() {
            return goodsExtraInfo;
        }

        public static class GoodsExtraInfoBean {
            private String distributionMode;
            private String freightCharges;

            public String getDistributionMode() {
                return distributionMode;
            }

            public String getFreightCharges() {
                return freightCharges;
            }
        }
    }
}
