/*
 * Holds the team activation counts as a list of rows. Each row is a PersonActiveCountInfo.Data
 * with an added key, so it carries the same name, count, direct flag and children, and the two
 * files each use the other's nested types.
 */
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

        /** The activation count row with its key. */
        public static class ListBean extends PersonActiveCountInfo.Data {
            private String showKey;
            public String getShowKey() { return showKey; }
            public void setShowKey(String showKey) { this.showKey = showKey; }

            /**
             * Has no children list of its own, which keeps the tree at two levels.
             */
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
