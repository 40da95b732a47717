package com.albeza.albeza_v2.bean;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class PersonActiveCountInfo {

    public static class Data {
        private String count;
        private String showName;
        public String getCount() { return count; }
        public void setCount(String count) { this.count = count; }
        public String getShowName() { return showName; }
        public void setShowName(String showName) { this.showName = showName; }
    }
}
