/*
 * Maps the reply's data object to a link, a head image, a name and a list of page strings. All of
 * them are plain mutable properties, and a field missing from the JSON leaves its property null.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class ShowBill {

    public static class DataBean {
        private String codeLink;
        private String headImg;
        private String name;
        /**
         * Null when the reply has no sharePages entry, so a caller must check it before iterating.
         * The list keeps the order of the reply's array.
         */
        private List<String> sharePages;
        public String getCodeLink() { return codeLink; }
        public void setCodeLink(String codeLink) { this.codeLink = codeLink; }
        public String getHeadImg() { return headImg; }
        public void setHeadImg(String headImg) { this.headImg = headImg; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public List<String> getSharePages() { return sharePages; }
        public void setSharePages(List<String> sharePages) { this.sharePages = sharePages; }
    }
}
