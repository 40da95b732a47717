/*
 * Parses a page of goods: DataBean holds the goodsInfos list, and each row extends GoodsBean with
 * two flags. Gson also fills GoodsBean's fields into each row, so any field added to GoodsBean
 * reaches every subclass.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * One page of goods for sale.
 */
public class BaseGoodsInfo {

    /** A goods as the shop shows it: the list's rows and the details share it. */
    public static class GoodsBean {
        private String goodsId;
        private String goodsName;
        private String goodsSubtitle;
        private String mainImg;
        /**
         * A string, as sent; parse it before any arithmetic.
         */
        private String sellPrice;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsSubtitle() {
            return goodsSubtitle;
        }

        public String getMainImg() {
            return mainImg;
        }

        public String getSellPrice() {
            return sellPrice;
        }
    }

    public static class DataBean {
        private List<GoodsInfosBean> goodsInfos;

        public List<GoodsInfosBean> getGoodsInfos() {
            return goodsInfos;
        }

        public static class GoodsInfosBean extends GoodsBean {
            /**
             * Primitive booleans default to false when the key is absent, so a missing flag reads
             * the same as false.
             */
            private boolean changeActivity;
            private boolean changeRate;

            public boolean isChangeActivity() {
                return changeActivity;
            }

            public boolean isChangeRate() {
                return changeRate;
            }
        }
    }
}
