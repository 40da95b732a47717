package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class PersonActiveCountTeamInfo {

    public static class Data {
        private List<ListBean> list;
        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            private List<Children> children;
            private String count;
            private String showKey;
            private String showName;
            private boolean directly;
            public List<Children> getChildren() { return children; }
            public void setChildren(List<Children> children) { this.children = children; }
            public String getCount() { return count; }
            public void setCount(String count) { this.count = count; }
            public String getShowKey() { return showKey; }
            public void setShowKey(String showKey) { this.showKey = showKey; }
            public String getShowName() { return showName; }
            public void setShowName(String showName) { this.showName = showName; }
            public boolean isDirectly() { return directly; }
            public void setDirectly(boolean directly) { this.directly = directly; }

            public static class Children {
                private String count;
                private String showName;
                public String getCount() { return count; }
                public void setCount(String count) { this.count = count; }
                public String getShowName() { return showName; }
                public void setShowName(String showName) { this.showName = showName; }
            }
        }
    }
}
