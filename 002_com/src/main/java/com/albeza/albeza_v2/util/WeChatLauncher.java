package com.albeza.albeza_v2.util;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens a page of the app's WeChat account (mini program) in WeChat.
 */
public class WeChatLauncher {

    /**
     * @param appId   the app's WeChat app id
     * @param account the account's original id (gh_...)
     * @param pageUrl the page to open in it
     */
    public static void open(Activity activity, String appId, String account, String pageUrl) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = account;
        req.path = pageUrl;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
