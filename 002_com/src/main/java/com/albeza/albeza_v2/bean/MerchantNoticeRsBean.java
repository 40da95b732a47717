/*
 * Holds one page of notices in three layers: the outer reply keeps a body, the body keeps this
 * page's list and the count over all pages, and each list entry is one notice. Only a notice's
 * title has a setter; its other fields are written when the reply is parsed and are then only
 * read.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * One page of the merchant's notices (reqMerchantNotice).
 */
public class MerchantNoticeRsBean extends JsonHeader {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /** content: the notices on this page; totalElements: the notices on all pages. */
    public static class BodyBean {

        /**
         * Null when the reply leaves it out, rather than an empty list.
         */
        private List<ContentBean> content;
        /**
         * An int, so a reply without it leaves 0. Once the loaded notices reach this total there
         * is no further page: 25 in pages of 10 ends after the third page.
         */
        private int totalElements;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        /** One notice. */
        public static class ContentBean {

            private String title;
            /** HTML body. */
            private String content;
            /** Publication time, milliseconds. */
            private long issued_time;
            /** Picture URL, or empty. */
            private String message_img;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public long getIssued_time() {
                return issued_time;
            }

            public String getMessage_img() {
                return message_img;
            }
        }
    }
}
