package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * The business products a device (by SN) can be bound to, with the device's agent
 * (reqMerchantGetMerProduct).
 */
public class ServiceInfo extends JsonHeader {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * agentNo : the agent the device belongs to
         * parentNode : the agent's parent node
         * res : one page of products
         */
        private String agentNo;
        private String parentNode;
        private ResBean res;

        public String getAgentNo() {
            return agentNo;
        }

        public String getParentNode() {
            return parentNode;
        }

        public ResBean getRes() {
            return res;
        }

        public static class ResBean {
            private List<ContentBean> content;

            public List<ContentBean> getContent() {
                return content;
            }

            public static class ContentBean {
                /**
                 * bp_id : the business product's id
                 * bp_name : its name
                 */
                private int bp_id;
                private String bp_name;

                public int getBp_id() {
                    return bp_id;
                }

                public String getBp_name() {
                    return bp_name;
                }
            }
        }
    }
}
