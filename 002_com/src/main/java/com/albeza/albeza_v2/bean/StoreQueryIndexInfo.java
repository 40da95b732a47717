package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * The home page figures (reqStoreQueryIndex): today's collected money and number of trades, and
 * the banners to show.
 */
public class StoreQueryIndexInfo extends JsonHeader {

    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /** money: today's amount in yuan; trans_num: today's trades; bannerList: the banners. */
    public static class Body {

        private String money;
        private String trans_num;
        private List<BannerList> bannerList;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTrans_num() {
            return trans_num;
        }

        public void setTrans_num(String trans_num) {
            this.trans_num = trans_num;
        }

        public List<BannerList> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerList> bannerList) {
            this.bannerList = bannerList;
        }

        /** One banner: its picture URL and the page it links to. */
        public static class BannerList {

            private String banner_attachment;
            private String banner_link;

            public String getBanner_attachment() {
                return banner_attachment;
            }

            public void setBanner_attachment(String banner_attachment) {
                this.banner_attachment = banner_attachment;
            }

            public String getBanner_link() {
                return banner_link;
            }

            public void setBanner_link(String banner_link) {
                this.banner_link = banner_link;
            }
        }
    }
}
