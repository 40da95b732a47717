/*
 * Maps each team row to the member's name, invite code, a directly value, a total count and a
 * nested per-model breakdown, all strings read back through getters only.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * 团队机具: one row per team member with the count of terminals under them, by model.
 */
public class TerminalListPersonTeamAllRsBean {

    public static class DataBean {
        private String userName;
        private String inviteCode;
        private String directly;
        private String count;
        /**
         * Each entry pairs a hardware model with its own count. Both these counts and the total
         * are strings, and nothing here checks that the per-model counts add up to count.
         */
        private List<HardwareListBean> hardwareList;

        public String getUserName() {
            return userName;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getDirectly() {
            return directly;
        }

        public String getCount() {
            return count;
        }

        public List<HardwareListBean> getHardwareList() {
            return hardwareList;
        }

        public static class HardwareListBean {
            private String hardwareModel;
            private String count;

            public String getHardwareModel() {
                return hardwareModel;
            }

            public String getCount() {
                return count;
            }
        }
    }
}
