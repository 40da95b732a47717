/*
 * Builds the common parameter map sent with the app's requests: fixed flags, the app number and
 * team id from string resources, version and device details, and, when present, the stored login
 * token and auth code. getPubParams returns a new HashMap on each call, so callers can add
 * request-specific entries without affecting other requests.
 */
package com.albeza.albeza_v2.api;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.albeza.common.lib.SuperApplication;
import com.albeza.common.lib.utils.RandomUtil;
import com.albeza.albeza_v2.util.AppUtil;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.utils.AppVersionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @描述 应用请求的公共参数
 **/
public final class ApiUtils {
    /** 请求的公共参数 */
    public synchronized static Map<String, Object> getPubParams(){
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("superPushTag", "1");
        mParams.put("device_type", "1");
        // The same lib_app_no resource value is sent under both appType and appNo.
        String appType = RandomUtil.getContext().getResources().getString(R.string.lib_app_no);
        String teamId = RandomUtil.getContext().getResources().getString(R.string.lib_team_id);
        mParams.put("appType", appType);
        mParams.put("appNo", appType);
        mParams.put("teamId", teamId);
        mParams.put("channel", "");
        mParams.put("", "");
        mParams.put("divNo", "");
        mParams.put("tradeId", "");
        mParams.put("merchantNo", "");
        mParams.put("posName", "");
        mParams.put("","0");
        mParams.put("clientVersion", AppVersionUtils.getVersionName(RandomUtil.getContext()));
        mParams.put("phone_model", AppVersionUtils.getPhoneModel(SuperApplication.getContext()));
        mParams.put("os_version", AppVersionUtils.getOsVersion());
        // token and authCode are put only when non-empty, so a request made with no stored login
        // carries neither key rather than an empty value.
        if (!TextUtils.isEmpty(NposUserData.getUserDataInSP().getToken())){
            mParams.put("token", NposUserData.getUserDataInSP().getToken());
        }
        if (!TextUtils.isEmpty(NposUserData.getUserDataInSP().getAuthCode())){
            mParams.put("authCode", NposUserData.getUserDataInSP().getAuthCode());
        }
        mParams.put("device_id", AppUtil.getDeviceId());
        return mParams;
    }

    @SuppressLint("HardwareIds")
    private static String getDeviceId (){
        return Settings.Secure.getString(RandomUtil.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getVersionName() {
        // Fallback returned when the package lookup throws NameNotFoundException; a versionName
        // that was read successfully is returned as is.
        String version = "unknow";
        try {
            PackageManager packageManager = RandomUtil.getContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(RandomUtil.getContext().getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
