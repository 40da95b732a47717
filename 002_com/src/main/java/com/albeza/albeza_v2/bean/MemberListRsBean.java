package com.albeza.albeza_v2.bean;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class MemberListRsBean {

    public static class DataBean {
        private String currentMonthAmount;
        private String directly;
        private String headImg;
        private String inviteCode;
        private String memberNum;
        private String mobileNo;
        private String rateShowName;
        private String teamLeaderFlag;
        private String totalAmount;
        private String userName;
        private String vipLevelText;
        private String vipLevelValue;
        public String getCurrentMonthAmount() { return currentMonthAmount; }
        public void setCurrentMonthAmount(String currentMonthAmount) { this.currentMonthAmount = currentMonthAmount; }
        public String getDirectly() { return directly; }
        public void setDirectly(String directly) { this.directly = directly; }
        public String getHeadImg() { return headImg; }
        public void setHeadImg(String headImg) { this.headImg = headImg; }
        public String getInviteCode() { return inviteCode; }
        public void setInviteCode(String inviteCode) { this.inviteCode = inviteCode; }
        public String getMemberNum() { return memberNum; }
        public void setMemberNum(String memberNum) { this.memberNum = memberNum; }
        public String getMobileNo() { return mobileNo; }
        public void setMobileNo(String mobileNo) { this.mobileNo = mobileNo; }
        public String getRateShowName() { return rateShowName; }
        public void setRateShowName(String rateShowName) { this.rateShowName = rateShowName; }
        public String getTeamLeaderFlag() { return teamLeaderFlag; }
        public void setTeamLeaderFlag(String teamLeaderFlag) { this.teamLeaderFlag = teamLeaderFlag; }
        public String getTotalAmount() { return totalAmount; }
        public void setTotalAmount(String totalAmount) { this.totalAmount = totalAmount; }
        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
        public String getVipLevelText() { return vipLevelText; }
        public void setVipLevelText(String vipLevelText) { this.vipLevelText = vipLevelText; }
        public String getVipLevelValue() { return vipLevelValue; }
        public void setVipLevelValue(String vipLevelValue) { this.vipLevelValue = vipLevelValue; }
    }
}
