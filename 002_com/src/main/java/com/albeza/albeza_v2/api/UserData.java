package com.albeza.albeza_v2.api;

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
}
