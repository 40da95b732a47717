package com.albeza.albeza_v2.bean;

/**
 * A group of the group-code query: its name is what the group grid shows.
 */
public class QueryGroupCodeInfo {

    public static class DataBean {
        private String group_name;
        public String getGroup_name() { return group_name; }
        public void setGroup_name(String group_name) { this.group_name = group_name; }
    }
}
