package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class ActiveListNewlyRsBean {

    public static class DataBean {
        private List<SnActiveListBean> snActiveList;
        public List<SnActiveListBean> getSnActiveList() { return snActiveList; }
        public void setSnActiveList(List<SnActiveListBean> snActiveList) { this.snActiveList = snActiveList; }

        /** A row of the list has the shape of an activation-query row. */
        public static class SnActiveListBean extends ActiveQueryListRsData.DataBean {
        }
    }
}
