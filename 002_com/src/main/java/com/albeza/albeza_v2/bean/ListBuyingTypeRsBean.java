package com.albeza.albeza_v2.bean;

/**
 * The kinds of purchase an agent can make.
 */
public class ListBuyingTypeRsBean {

    public static class DataBean {
        private String type;
        private String name;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
