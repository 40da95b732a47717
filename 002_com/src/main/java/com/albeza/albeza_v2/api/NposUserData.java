/*
 * Keeps one shared user object, loaded lazily from the JSON stored under "npos_user_info" and
 * replaced by a blank one on sign-out. Login code fills it through the setters, then saveUserInfo
 * writes every field as JSON, so the next launch reads whatever the fields held at the last save.
 * removeUserInfo also clears the agent record in UserData, so both sign-outs happen together.
 * Reads go through getInstance, which is getUserDataInSP under another name.
 */
package com.albeza.albeza_v2.api;

import com.albeza.common.lib.utils.SharedPrefs;
import com.google.gson.Gson;

import java.io.Serializable;

/**
 * The signed-in user (merchant): what login hands over, kept in memory and, once saveUserInfo is
 * called, as JSON in SharedPreferences so the next launch starts signed in.
 */
public final class NposUserData implements Serializable {

    /**
     * This key differs from UserData's "user_info", so the user and agent records are stored side
     * by side and removed separately.
     */
    private static final String KEY_USER_INFO = "npos_user_info";
    /**
     * One Gson serves every call; Gson instances are thread-safe, and by default they skip static
     * fields, so only the instance fields below end up in the stored JSON.
     */
    private static final Gson GSON = new Gson();

    /**
     * volatile so the double-checked load in getUserDataInSP publishes a fully built object to
     * other threads; sign-out swaps in a new object, so references taken before it keep the old
     * values.
     */
    private static volatile NposUserData instance;
    /**
     * Gson maps each field by its own name, so these names are the keys in the stored JSON;
     * renaming one drops its value from copies saved before the change.
     */
    private String id;
    private String user_id;
    private String user_name;
    private String mobilephone;
    private String update_pwd_time;
    private String team_id;
    private String create_time;
    private String email;
    private String manage_pwd;
    private String second_user_node;
    private String register_code;
    private String wrong_password_count;
    private String lock_time;
    private String merchantName;
    private String mobilephone_cipher;
    private String email_cipher;
    private String entity_id;
    private String merchantNo;
    private String status;
    private String manage;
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
    private String token;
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
    private String merchantType;
    /**
     * Any of these booleans missing from the stored JSON stays false, just as missing strings stay
     * null.
     */
    private boolean pay_pwd;
    private boolean showSurveyMenu;
    private boolean showSurveyRedDot;
    private boolean showVipScoreGuide;

    /**
     * Gson still calls this private no-arg constructor when it parses a stored copy.
     */
    private NposUserData() {
    }

    /** The current user, read from SharedPreferences on first use. */
    public static NposUserData getInstance() {
        return getUserDataInSP();
    }

    /** The current user, read from SharedPreferences on first use (empty when none is stored). */
    public static NposUserData getUserDataInSP() {
        // The first check takes no lock, so once the user is loaded, reads never lock.
        if (instance == null) {
            synchronized (NposUserData.class) {
                if (instance == null) {
                    // If this yields null (nothing stored), the next line falls back to a blank
                    // user; malformed JSON makes Gson throw JsonSyntaxException instead, which
                    // reaches the caller and leaves instance null, so the next call tries again.
                    NposUserData stored = GSON.fromJson(SharedPrefs.getString(KEY_USER_INFO, ""), NposUserData.class);
                    instance = stored != null ? stored : new NposUserData();
                }
            }
        }
        // After removeUserInfo this is the blank object, not one reloaded from storage.
        return instance;
    }

    /** Stores the current user. */
    public void saveUserInfo() {
        // Writes the whole object as it is now, tokens included; setter calls after this change
        // memory only until the next save.
        SharedPrefs.putString(KEY_USER_INFO, GSON.toJson(this));
    }

    /**
     * Forgets the user (sign-out), and the agent in UserData with it: the stored copies go and a
     * later getInstance starts empty.
     */
    public void removeUserInfo() {
        // Storage is cleared first, then the agent record in UserData, then the in-memory object,
        // so no later load can read the old JSON back.
        SharedPrefs.remove(KEY_USER_INFO);
        UserData.getInstance().removeUserInfo();
        // The same lock as the lazy load, so a load that is under way finishes before the blank
        // object takes its place.
        synchronized (NposUserData.class) {
            // Only the shared reference changes; this object keeps its fields.
            instance = new NposUserData();
        }
    }

    /**
     * No setter here checks its value; null is stored as given, and Gson leaves null fields out of
     * the JSON.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getEntity_id() {
        return entity_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public void setUpdate_pwd_time(String update_pwd_time) {
        this.update_pwd_time = update_pwd_time;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setManage_pwd(String manage_pwd) {
        this.manage_pwd = manage_pwd;
    }

    public void setSecond_user_node(String second_user_node) {
        this.second_user_node = second_user_node;
    }

    public void setRegister_code(String register_code) {
        this.register_code = register_code;
    }

    public void setWrong_password_count(String wrong_password_count) {
        this.wrong_password_count = wrong_password_count;
    }

    public void setLock_time(String lock_time) {
        this.lock_time = lock_time;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMobilephone_cipher(String mobilephone_cipher) {
        this.mobilephone_cipher = mobilephone_cipher;
    }

    public void setEmail_cipher(String email_cipher) {
        this.email_cipher = email_cipher;
    }

    public void setEntity_id(String entity_id) {
        this.entity_id = entity_id;
    }

    /**
     * Null on a blank user, such as after sign-out.
     */
    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setManage(String manage) {
        this.manage = manage;
    }

    public void setVipYxShow(String vipYxShow) {
        this.vipYxShow = vipYxShow;
    }

    public void setAgentControl(String agentControl) {
        this.agentControl = agentControl;
    }

    public void setShowService(String showService) {
        this.showService = showService;
    }

    public void setShowVipScore(String showVipScore) {
        this.showVipScore = showVipScore;
    }

    public void setLuckShow(String luckShow) {
        this.luckShow = luckShow;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public void setVipScoreKey(String vipScoreKey) {
        this.vipScoreKey = vipScoreKey;
    }

    public void setSpillOverStatus(String spillOverStatus) {
        this.spillOverStatus = spillOverStatus;
    }

    public void setShowLocation(String showLocation) {
        this.showLocation = showLocation;
    }

    public void setOcrFailNumber(String ocrFailNumber) {
        this.ocrFailNumber = ocrFailNumber;
    }

    /**
     * Null until login sets it or a saved copy holds it.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setShort_token(String short_token) {
        this.short_token = short_token;
    }

    public void setLong_token(String long_token) {
        this.long_token = long_token;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setMerStatus(String merStatus) {
        this.merStatus = merStatus;
    }

    public String getIsReexamineTip() {
        return isReexamineTip;
    }

    public void setIsReexamineTip(String isReexamineTip) {
        this.isReexamineTip = isReexamineTip;
    }

    public String getReexamineTipMsg() {
        return reexamineTipMsg;
    }

    public void setReexamineTipMsg(String reexamineTipMsg) {
        this.reexamineTipMsg = reexamineTipMsg;
    }

    public void setBp_type(String bp_type) {
        this.bp_type = bp_type;
    }

    public void setMerchantStatus(String merchantStatus) {
        this.merchantStatus = merchantStatus;
    }

    public void setAgent_no(String agent_no) {
        this.agent_no = agent_no;
    }

    public void setOne_agent_no(String one_agent_no) {
        this.one_agent_no = one_agent_no;
    }

    public void setRiskControl(String riskControl) {
        this.riskControl = riskControl;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    /** Whether the user has a payment password (login says so). */
    public boolean isPay_pwd() {
        return pay_pwd;
    }

    /**
     * Changes memory only; call saveUserInfo to keep the value across launches.
     */
    public void setPay_pwd(boolean pay_pwd) {
        this.pay_pwd = pay_pwd;
    }

    public void setShowSurveyMenu(boolean showSurveyMenu) {
        this.showSurveyMenu = showSurveyMenu;
    }

    public void setShowSurveyRedDot(boolean showSurveyRedDot) {
        this.showSurveyRedDot = showSurveyRedDot;
    }

    public void setShowVipScoreGuide(boolean showVipScoreGuide) {
        this.showVipScoreGuide = showVipScoreGuide;
    }
}
