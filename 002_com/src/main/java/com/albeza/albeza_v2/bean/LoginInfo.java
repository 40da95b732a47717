/*
 * Models the login reply by inheriting the header from JsonHeader and adding one body that holds
 * the signed-in user and merchant record as strings and four booleans. The body can be read from
 * outside through getters, but it has no setters. JsonHeader is Serializable and BodyEntity
 * implements Serializable too, so Java serialization accepts the whole reply, body included.
 */
package com.albeza.albeza_v2.bean;

/**
 * Reply of the login request: the header says whether it passed (its errMsg carries the session
 * token on success), the body is the signed-in user and merchant as NposUserData keeps them.
 */
public class LoginInfo extends JsonHeader {

    /**
     * Null until it is assigned, so callers should check the header's succeed and test this value
     * for null before reading any user field.
     */
    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    /**
     * Static nested, so it holds no reference to the outer reply and serializes on its own. The
     * field names keep the reply's mix of snake_case and camelCase spelling. A name-based JSON
     * mapper depends on these exact names, so renaming a field changes which key fills it.
     */
    public static class BodyEntity implements java.io.Serializable {
        private String id;
        private String user_id;
        private String user_name;
        private String mobilephone;
        private String update_pwd_time;
        private String team_id;
        private String create_time;
        private String email;
        /**
         * manage_pwd and the two *_cipher fields are held as opaque strings, and nothing here
         * decodes or checks them.
         */
        private String manage_pwd;
        private String second_user_node;
        private String register_code;
        /**
         * A count held as text, so compare it as a number only after parsing; in string order "10"
         * sorts before "9".
         */
        private String wrong_password_count;
        private String lock_time;
        private String merchantName;
        private String mobilephone_cipher;
        private String email_cipher;
        private String entity_id;
        private String status;
        private String manage;
        /**
         * Switches such as vipYxShow, showService and showLocation are Strings, not booleans, so
         * callers test them against the exact text sent, and an unset one is null rather than
         * false.
         */
        private String vipYxShow;
        private String agentControl;
        private String showService;
        private String showVipScore;
        private String luckShow;
        private String businessNo;
        private String vipScoreKey;
        private String spillOverStatus;
        private String showLocation;
        private String ocrFailNumber;
        /**
         * short_token and long_token are stored as received, and this class handles neither expiry
         * nor refresh, so callers choose which one to send.
         */
        private String short_token;
        private String long_token;
        private String authCode;
        private String merStatus;
        private String isReexamineTip;
        private String reexamineTipMsg;
        private String bp_type;
        private String merchantStatus;
        private String agent_no;
        private String one_agent_no;
        private String riskControl;
        /**
         * These four are primitive booleans, so a key missing from the reply reads as false rather
         * than null, unlike the String fields beside them.
         */
        private boolean pay_pwd;
        private boolean showSurveyMenu;
        private boolean showSurveyRedDot;
        private boolean showVipScoreGuide;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getMobilephone() {
            return mobilephone;
        }

        public String getUpdate_pwd_time() {
            return update_pwd_time;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getEmail() {
            return email;
        }

        public String getManage_pwd() {
            return manage_pwd;
        }

        public String getSecond_user_node() {
            return second_user_node;
        }

        public String getRegister_code() {
            return register_code;
        }

        public String getWrong_password_count() {
            return wrong_password_count;
        }

        public String getLock_time() {
            return lock_time;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMobilephone_cipher() {
            return mobilephone_cipher;
        }

        public String getEmail_cipher() {
            return email_cipher;
        }

        public String getEntity_id() {
            return entity_id;
        }

        public String getStatus() {
            return status;
        }

        public String getManage() {
            return manage;
        }

        public String getVipYxShow() {
            return vipYxShow;
        }

        public String getAgentControl() {
            return agentControl;
        }

        public String getShowService() {
            return showService;
        }

        public String getShowVipScore() {
            return showVipScore;
        }

        public String getLuckShow() {
            return luckShow;
        }

        public String getBusinessNo() {
            return businessNo;
        }

        public String getVipScoreKey() {
            return vipScoreKey;
        }

        public String getSpillOverStatus() {
            return spillOverStatus;
        }

        public String getShowLocation() {
            return showLocation;
        }

        public String getOcrFailNumber() {
            return ocrFailNumber;
        }

        public String getShort_token() {
            return short_token;
        }

        public String getLong_token() {
            return long_token;
        }

        public String getAuthCode() {
            return authCode;
        }

        public String getMerStatus() {
            return merStatus;
        }

        public String getIsReexamineTip() {
            return isReexamineTip;
        }

        public String getReexamineTipMsg() {
            return reexamineTipMsg;
        }

        public String getBp_type() {
            return bp_type;
        }

        public String getMerchantStatus() {
            return merchantStatus;
        }

        public String getAgent_no() {
            return agent_no;
        }

        public String getOne_agent_no() {
            return one_agent_no;
        }

        public String getRiskControl() {
            return riskControl;
        }

        public boolean isPay_pwd() {
            return pay_pwd;
        }

        public boolean isShowSurveyMenu() {
            return showSurveyMenu;
        }

        public boolean isShowSurveyRedDot() {
            return showSurveyRedDot;
        }

        public boolean isShowVipScoreGuide() {
            return showVipScoreGuide;
        }
    }
}
