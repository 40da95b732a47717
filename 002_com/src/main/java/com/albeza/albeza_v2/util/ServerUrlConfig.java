package com.albeza.albeza_v2.util;

import com.albeza.albeza_v2.api.RetrofitManager;

/**
 * The base URL the app's API calls go to (".../front/"), as App.initBaseUrl configured it.
 */
public final class ServerUrlConfig {

    private ServerUrlConfig() {
    }

    public static String getBaseUrl() {
        return RetrofitManager.getInstance().getBaseUrl();
    }
}
