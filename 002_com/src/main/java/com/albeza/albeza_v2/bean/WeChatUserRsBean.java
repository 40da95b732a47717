/*
 * Models the reply to the WeChat service-account query: the JsonHeader base carries the common
 * header, and data carries the follow flag, the prompt title and the account name and page that
 * open the account.
 */
package com.albeza.albeza_v2.bean;

/**
 * Whether the merchant follows the WeChat service account (reqWeChatUser).
 */
public class WeChatUserRsBean extends JsonHeader {

    /**
     * Null whenever the reply has no data object, so read it only after a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** subscribe "0": not following (the follow prompt shows title); publicAccount and pageUrl open it. */
    public static class DataBean {

        private String title;
        private String pageUrl;
        /**
         * Text, not a boolean; the doc above defines only "0", meaning not following.
         */
        private String subscribe;
        private String publicAccount;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public String getSubscribe() {
            return subscribe;
        }

        public void setSubscribe(String subscribe) {
            this.subscribe = subscribe;
        }

        public String getPublicAccount() {
            return publicAccount;
        }

        public void setPublicAccount(String publicAccount) {
            this.publicAccount = publicAccount;
        }
    }
}
