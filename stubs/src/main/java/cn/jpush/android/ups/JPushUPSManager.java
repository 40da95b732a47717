// Stand-in for JPush (cn.jpush.android.ups.JPushUPSManager): not served by any registry; only the members the app calls.
package cn.jpush.android.ups;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Registers this device for push. No push server is reachable, so the registration id is made
 * here once per installation (kept in the stand-in's preferences, read back by
 * JPushInterface.getRegistrationID) and handed to the callback with return code 0. Without an app
 * key nothing is registered and the callback gets an empty token with return code -1.
 */
public class JPushUPSManager {

    private static final String PREFS = "jpush_standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_APP_KEY = "app_key";

    public static void registerToken(Context context, String appId, String appKey, String appSecret,
                                     UPSRegisterCallBack callback) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        TokenResult result;
        if (TextUtils.isEmpty(appId)) {
            result = new TokenResult("", -1);
        } else {
            String id = sp.getString(KEY_REGISTRATION_ID, "");
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
            }
            sp.edit().putString(KEY_APP_KEY, appId).putString(KEY_REGISTRATION_ID, id).apply();
            result = new TokenResult(id, 0);
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
