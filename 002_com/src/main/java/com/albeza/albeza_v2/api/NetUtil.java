package com.albeza.albeza_v2.api;

import android.content.Context;
import android.text.TextUtils;

import com.albeza.common.lib.crypto.CipherUtils;
import com.albeza.common.lib.crypto.KeyHolder;
import com.albeza.common.lib.utils.SharedPrefs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Domain switching and certificate lookup for the request URLs, from what SplashActivity and
 * TestUpdateIPAct store:
 * - "key_currentuse_domain" names the domain in use ("A" or "B", from app info, flipped after
 *   repeated failures); "key_currentuse_domain_A" / "_B" hold those domains (scheme, host and any
 *   path before "/front/"). A URL is sent to the domain in use, keeping its part from "/front/" on.
 *   A custom address chosen on TestUpdateIPAct ("test_key" 3) is used as it is.
 * - "key_hostmap" (app info's hostMap, encrypted with the first 16 characters of the server
 *   public key) is a JSON object of host -> pinned certificate (PEM) for HTTPS hosts.
 */
public final class NetUtil {

    private static volatile NetUtil instance;
    private final Context context;

    private NetUtil(Context context) {
        this.context = context;
    }

    /** Created once at start with the application context. */
    public static NetUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (NetUtil.class) {
                if (instance == null) {
                    instance = new NetUtil(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** The URL moved to the domain in use, or unchanged when no domain applies. */
    public static String getReplaceUrl(String url) {
        if (TextUtils.isEmpty(url) || SharedPrefs.getInt("test_key", 0) == 3) {
            return url;
        }
        String current = SharedPrefs.getString("key_currentuse_domain", "");
        if (TextUtils.isEmpty(current)) {
            return url;
        }
        String domain = SharedPrefs.getString("key_currentuse_domain_" + current, "");
        int index = url.indexOf("/front/");
        if (TextUtils.isEmpty(domain) || index < 0) {
            return url;
        }
        return domain + url.substring(index);
    }

    /** The pinned certificate (PEM) the host map gives for the URL's host, or "" when none. */
    public static String getReplaceCer(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        String cer = httpUrl == null ? null : getHostMap().get(httpUrl.host());
        return cer == null ? "" : cer;
    }

    /** Whether the URL is HTTPS, so its certificate is checked against a pinned one. */
    public static boolean isHttpsVerifier(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        return httpUrl != null && httpUrl.isHttps();
    }

    /** The stored host map, decrypted (SplashActivity stores it plain when there is no key). */
    static Map<String, String> getHostMap() {
        String stored = SharedPrefs.getString("key_hostmap", "");
        if (TextUtils.isEmpty(stored)) {
            return new java.util.HashMap<>();
        }
        String key = KeyHolder.getKey();
        String json = key != null && key.length() >= 16
                ? CipherUtils.decrypt(key.substring(0, 16), stored) : null;
        Map<String, String> map = null;
        try {
            map = new Gson().fromJson(json != null ? json : stored, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map != null ? map : new java.util.HashMap<>();
    }
}
