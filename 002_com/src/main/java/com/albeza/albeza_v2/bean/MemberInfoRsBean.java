/*
 * Models one member summary as seven strings with paired getters and setters and no logic.
 * MemberListRsBean.DataBean extends this class, so adding or renaming a field here also changes
 * every list entry.
 */
package com.albeza.albeza_v2.bean;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class MemberInfoRsBean {

    public static class DataBean {
        private String userName;
        /**
         * Stored exactly as given; the setters do no trimming or format checking, so a code with
         * spaces is kept as it is.
         */
        private String inviteCode;
        private String mobileNo;
        private String vipLevelText;
        /**
         * memberNum, currentMonthAmount and totalAmount are text, so sums and comparisons need
         * parsing, and string order ranks "100.00" below "99.00".
         */
        private String memberNum;
        private String currentMonthAmount;
        private String totalAmount;
        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
        public String getInviteCode() { return inviteCode; }
        public void setInviteCode(String inviteCode) { this.inviteCode = inviteCode; }
        public String getMobileNo() { return mobileNo; }
        public void setMobileNo(String mobileNo) { this.mobileNo = mobileNo; }
        public String getVipLevelText() { return vipLevelText; }
        public void setVipLevelText(String vipLevelText) { this.vipLevelText = vipLevelText; }
        public String getMemberNum() { return memberNum; }
        public void setMemberNum(String memberNum) { this.memberNum = memberNum; }
        public String getCurrentMonthAmount() { return currentMonthAmount; }
        public void setCurrentMonthAmount(String currentMonthAmount) { this.currentMonthAmount = currentMonthAmount; }
        public String getTotalAmount() { return totalAmount; }
        public void setTotalAmount(String totalAmount) { this.totalAmount = totalAmount; }
    }
}
