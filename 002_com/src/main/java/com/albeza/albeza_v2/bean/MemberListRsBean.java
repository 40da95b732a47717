/*
 * Extends the member summary with five more strings for a list entry and inherits the seven
 * summary fields with their getters and setters, so one object holds all twelve.
 */
package com.albeza.albeza_v2.bean;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class MemberListRsBean {

    public static class DataBean extends MemberInfoRsBean.DataBean {
        private String directly;
        private String headImg;
        private String rateShowName;
        /**
         * teamLeaderFlag and directly are text flags, not booleans, so callers compare exact
         * strings and must handle null when a flag is unset.
         */
        private String teamLeaderFlag;
        private String vipLevelValue;
        public String getDirectly() { return directly; }
        public void setDirectly(String directly) { this.directly = directly; }
        public String getHeadImg() { return headImg; }
        public void setHeadImg(String headImg) { this.headImg = headImg; }
        public String getRateShowName() { return rateShowName; }
        public void setRateShowName(String rateShowName) { this.rateShowName = rateShowName; }
        public String getTeamLeaderFlag() { return teamLeaderFlag; }
        public void setTeamLeaderFlag(String teamLeaderFlag) { this.teamLeaderFlag = teamLeaderFlag; }
        public String getVipLevelValue() { return vipLevelValue; }
        public void setVipLevelValue(String vipLevelValue) { this.vipLevelValue = vipLevelValue; }
    }
}
