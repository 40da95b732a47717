package com.albeza.albeza_v2.bean;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class ModelDescListRsBean {

    public static class DataBean {
        private String contentImg;
        private String title;
        public String getContentImg() { return contentImg; }
        public void setContentImg(String contentImg) { this.contentImg = contentImg; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
    }
}
