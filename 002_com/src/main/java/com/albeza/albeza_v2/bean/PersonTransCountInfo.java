/*
 * Holds a three-level tree of transaction counts: a top row with an amount, key, name and direct
 * flag, its first-level children, and their second-level children. Both child levels inherit
 * amount, count and name from one base class. Only the first level adds a flag and a further list,
 * and the second level adds nothing, so the tree ends there.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class PersonTransCountInfo {

    /** A count row's amount, count and name: both levels of children share them. */
    public static class CountBean {
        /**
         * Amounts and counts are text, so they need parsing before arithmetic or sorting; as
         * strings, "10" sorts before "9".
         */
        private String amount;
        private String count;
        private String showName;
        public String getAmount() { return amount; }
        public void setAmount(String amount) { this.amount = amount; }
        public String getCount() { return count; }
        public void setCount(String count) { this.count = count; }
        public String getShowName() { return showName; }
        public void setShowName(String showName) { this.showName = showName; }
    }

    /**
     * Does not extend the shared base, so the top row has an amount but no count.
     */
    public static class Data {
        private String amount;
        private List<Children1> children;
        private String showKey;
        private String showName;
        private boolean directly;
        public String getAmount() { return amount; }
        public void setAmount(String amount) { this.amount = amount; }
        public List<Children1> getChildren() { return children; }
        public void setChildren(List<Children1> children) { this.children = children; }
        public String getShowKey() { return showKey; }
        public void setShowKey(String showKey) { this.showKey = showKey; }
        public String getShowName() { return showName; }
        public void setShowName(String showName) { this.showName = showName; }
        public boolean isDirectly() { return directly; }
        public void setDirectly(boolean directly) { this.directly = directly; }

        public static class Children1 extends CountBean {
            /**
             * Held per row with a setter, so the app can change it on the parsed object itself.
             */
            private boolean showExp;
            private List<Children2> children;
            public boolean isShowExp() { return showExp; }
            public void setShowExp(boolean showExp) { this.showExp = showExp; }
            public List<Children2> getChildren() { return children; }
            public void setChildren(List<Children2> children) { this.children = children; }

            public static class Children2 extends CountBean {
            }
        }
    }
}
