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

        private List<ContentBean> content;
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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
