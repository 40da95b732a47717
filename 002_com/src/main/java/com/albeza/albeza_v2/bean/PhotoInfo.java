package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * Photos of a merchant application (ID card, bank card, shop pictures...).
 */
public class PhotoInfo implements Serializable {

    /**
     * One photo item: its server definition (id, name, remark, camera-only flag), the example
     * pictures shown for it, and the file picked and uploaded for it.
     */
    public static class Body extends MerAccInfo.BodyBean.ItemExampleListBean {
        private int exampleGridImg_id;
        private int exampleBigImg_id;
        private int exampleSmallImg_id;
        private String filaPath;            // local file picked for the item
        private String service_pic_name;    // file name the server gave the upload

        public int getExampleGridImg_id() {
            return exampleGridImg_id;
        }

        public void setExampleGridImg_id(int exampleGridImg_id) {
            this.exampleGridImg_id = exampleGridImg_id;
        }

        public int getExampleBigImg_id() {
            return exampleBigImg_id;
        }

        public void setExampleBigImg_id(int exampleBigImg_id) {
            this.exampleBigImg_id = exampleBigImg_id;
        }

        public int getExampleSmallImg_id() {
            return exampleSmallImg_id;
        }

        public void setExampleSmallImg_id(int exampleSmallImg_id) {
            this.exampleSmallImg_id = exampleSmallImg_id;
        }

        public String getFilaPath() {
            return filaPath;
        }

        public void setFilaPath(String filaPath) {
            this.filaPath = filaPath;
        }

        public String getService_pic_name() {
            return service_pic_name;
        }

        public void setService_pic_name(String service_pic_name) {
            this.service_pic_name = service_pic_name;
        }
    }
}
