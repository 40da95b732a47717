package com.albeza.albeza_v2.api;

import com.albeza.albeza_v2.bean.LoginInfo;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.common.lib.utils.SharedPrefs;
import com.google.gson.Gson;

/**
 * The signed-in agent: kept in memory and as JSON in SharedPreferences ("user_info"), with the
 * public data (PubDataInfo) the backend sends for the agent.
 */
public final class UserData {

    private static final String KEY_USER_INFO = "user_info";
    private static final Gson GSON = new Gson();

    private static volatile UserData instance;
    private String id;
    private String userNo;
    private String loginToken;
    private String inviteCode;
    private PubDataInfo.DataBean pubDataBean;

    private UserData() {
    }

    /** The current agent, read from SharedPreferences on first use. */
    public static UserData getInstance() {
        return getUserDataInSP();
    }

    /** The current agent, read from SharedPreferences on first use (empty when none is stored). */
    public static UserData getUserDataInSP() {
        if (instance == null) {
            synchronized (UserData.class) {
                if (instance == null) {
                    UserData stored = GSON.fromJson(SharedPrefs.getString(KEY_USER_INFO, ""), UserData.class);
                    instance = stored != null ? stored : new UserData();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the agent who has just signed in, from the login reply that NposUserData also takes:
     * the mobile number is the user number (PayUrlHelper's mobileNo), the registration code the
     * invite code and the reply's token the sign-in token.
     */
    public void saveUserInfo(LoginInfo.BodyEntity body, String token) {
        id = body.getId();
        userNo = body.getMobilephone();
        loginToken = token;
        inviteCode = body.getRegister_code();
        SharedPrefs.putString(KEY_USER_INFO, GSON.toJson(this));
    }

    /** Forgets the agent (sign-out): the stored copy goes and a later getInstance starts empty. */
    public void removeUserInfo() {
        SharedPrefs.remove(KEY_USER_INFO);
        synchronized (UserData.class) {
            instance = new UserData();
        }
    }

    public String getId() {
        return id;
    }

    public String getUserNo() {
        return userNo;
    }

    /** The agent's sign-in token, which the pay page takes as LOGIN_TOKEN. */
    public String getLoginToken() {
        return loginToken;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public PubDataInfo.DataBean getPubDataBean() {
        return pubDataBean;
    }

    /** Keeps the public data the backend sent for the agent, in the stored copy too. */
    public void setPubDataBean(PubDataInfo.DataBean pubDataBean) {
        this.pubDataBean = pubDataBean;
        SharedPrefs.putString(KEY_USER_INFO, GSON.toJson(this));
    }
}
