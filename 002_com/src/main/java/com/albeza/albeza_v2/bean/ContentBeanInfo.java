package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * One page of the merchant's collection services (business products) with their review state
 * (reqMerchantGetProduct).
 */
public class ContentBeanInfo extends JsonHeader {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * content : the services on this page
         * totalElements : the number of services on all pages
         */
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

        public static class ContentBean {
            /**
             * bp_id : the business product id
             * bp_name : the business product (service) name
             * status : 1/2 under review, 3 not opened, 4 reviewed
             * reexamine_status : 2 failed the re-examination, 3 passed it
             */
            private int bp_id;
            private String bp_name;
            private String status;
            private String reexamine_status;

            public int getBp_id() {
                return bp_id;
            }

            public void setBp_id(int bp_id) {
                this.bp_id = bp_id;
            }

            public String getBp_name() {
                return bp_name;
            }

            public void setBp_name(String bp_name) {
                this.bp_name = bp_name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getReexamine_status() {
                return reexamine_status;
            }

            public void setReexamine_status(String reexamine_status) {
                this.reexamine_status = reexamine_status;
            }
        }
    }
}
