/*
 * Maps a reward summary whose data object holds a list of direct-team rows. Each row carries a
 * reward name, a user count and a month trade amount, all strings with getters and setters.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class WageRewardInfoRsBean {

    public static class DataBean {
        /**
         * Null when the reply omits directTeamDataList and empty for an empty array. The list
         * keeps the reply's order, so rows appear as the reply sends them.
         */
        private List<DirectTeamDataListBean> directTeamDataList;
        public List<DirectTeamDataListBean> getDirectTeamDataList() { return directTeamDataList; }
        public void setDirectTeamDataList(List<DirectTeamDataListBean> directTeamDataList) { this.directTeamDataList = directTeamDataList; }

        public static class DirectTeamDataListBean {
            private String monthTransAmount;
            private String rewardName;
            private String userNum;
            public String getMonthTransAmount() { return monthTransAmount; }
            public void setMonthTransAmount(String monthTransAmount) { this.monthTransAmount = monthTransAmount; }
            public String getRewardName() { return rewardName; }
            public void setRewardName(String rewardName) { this.rewardName = rewardName; }
            public String getUserNum() { return userNum; }
            public void setUserNum(String userNum) { this.userNum = userNum; }
        }
    }
}
