package com.albeza.albeza_v2.api;

import com.albeza.common.lib.SuperApplication;
import com.albeza.albeza_v2_jhmf.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's one WeChat OpenSDK handle, registered with the app id R.string.str_appid on first use.
 */
public class WeiXinAuthApi {

    private static IWXAPI api;

    public static synchronized IWXAPI getWXAPI() {
        if (api == null) {
            String appId = SuperApplication.getContext().getString(R.string.str_appid);
            api = WXAPIFactory.createWXAPI(SuperApplication.getContext(), appId, true);
            api.registerApp(appId);
        }
        return api;
    }

    /** Whether the WeChat app is installed. */
    public static boolean isCheckWXAPPInstalled() {
        return getWXAPI().isWXAppInstalled();
    }
}
