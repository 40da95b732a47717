/*
 * Holds one activation-count row: a name, a count as text, a direct flag and child rows. The child
 * type is the nested Children class of PersonActiveCountTeamInfo, which has only a count and a
 * name, so the tree stops one level below this row.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class PersonActiveCountInfo {

    public static class Data {
        private String count;
        private String showName;
        private boolean directly;
        private List<PersonActiveCountTeamInfo.Data.ListBean.Children> children;
        public String getCount() { return count; }
        public void setCount(String count) { this.count = count; }
        public String getShowName() { return showName; }
        public void setShowName(String showName) { this.showName = showName; }
        public boolean isDirectly() { return directly; }
        public void setDirectly(boolean directly) { this.directly = directly; }
        public List<PersonActiveCountTeamInfo.Data.ListBean.Children> getChildren() { return children; }
        public void setChildren(List<PersonActiveCountTeamInfo.Data.ListBean.Children> children) { this.children = children; }
    }
}
