/*
 * Holds the parsed agent reply as a list of direct team members, each with a user name and a
 * monthly transaction amount. The outer class only nests DataBean, which carries that list.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class WagerewardRsBean {

    public static class DataBean {
        private List<DirectTeamAmountsBean> directTeamAmounts;
        public List<DirectTeamAmountsBean> getDirectTeamAmounts() { return directTeamAmounts; }
        public void setDirectTeamAmounts(List<DirectTeamAmountsBean> directTeamAmounts) { this.directTeamAmounts = directTeamAmounts; }

        public static class DirectTeamAmountsBean {
            /**
             * Kept as text just as the reply gives it, so any sum or comparison must parse it
             * first.
             */
            private String monthTransAmount;
            private String userName;
            public String getMonthTransAmount() { return monthTransAmount; }
            public void setMonthTransAmount(String monthTransAmount) { this.monthTransAmount = monthTransAmount; }
            public String getUserName() { return userName; }
            public void setUserName(String userName) { this.userName = userName; }
        }
    }
}
