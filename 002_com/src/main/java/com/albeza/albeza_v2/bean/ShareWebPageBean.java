/*
 * Holds one web-page share as plain mutable properties with no checks or defaults. Every field
 * starts null and keeps whatever its setter was last given, so a caller must set each value the
 * share needs before passing the object on.
 */
package com.albeza.albeza_v2.bean;

/**
 * A web page to share to WeChat.
 */
public class ShareWebPageBean {

    /** Identifies the share request in WeChat's answer. */
    private String transaction;
    private String title;
    private String content;
    private String imageUrl;
    private String thumbUrl;
    /**
     * The page the share opens. Like the two image URLs, it is stored as given, with no parsing or
     * validation.
     */
    private String webpageUrl;

    public String getTransaction() {
        return transaction;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }
}
