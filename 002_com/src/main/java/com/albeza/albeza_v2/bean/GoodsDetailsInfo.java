package com.albeza.albeza_v2.bean;

/**
 * The details of one goods.
 */
public class GoodsDetailsInfo {

    public static class DataBean extends BaseGoodsInfo.GoodsBean {
        private String goodsDetail;

        public String getGoodsDetail() {
            return goodsDetail;
        }

        /** The help centre of the goods: question titles with their answers. */
        public static class HelpInfoBean {

            public static class HelpCentersBean {
                private String title;
                private String content;

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }
            }
        }

        /** The video courses of the goods. */
        public static class VideoInfoBean {

            public static class CoursesBean {
                private String title;
                private String coverImg;

                public String getTitle() {
                    return title;
                }

                public String getCoverImg() {
                    return coverImg;
                }
            }
        }
    }
}
