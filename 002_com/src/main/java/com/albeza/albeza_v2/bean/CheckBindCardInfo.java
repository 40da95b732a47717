package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * Whether the agent may bind a new settlement card (checkBindCard): authStatus "1" once the real name is verified, with the verified name, ID number and login mobile.
 */
public class CheckBindCardInfo implements Serializable {

    public static class DataBean implements Serializable {
        private String authStatus;
        private String realName;
        private String idCardNo;
        private String mobile;

        public String getAuthStatus() {
            return authStatus;
        }

        public String getRealName() {
            return realName;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
