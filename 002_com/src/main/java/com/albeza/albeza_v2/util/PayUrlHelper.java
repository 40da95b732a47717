/*
 * Chooses a server base address from a stored environment flag. It also builds a pay-page URL from
 * the Retrofit base URL, an order number, a pay type and the stored login token, either opening
 * that URL in an external viewer or returning it as text.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.albeza_v2.api.RetrofitManager;
import com.albeza.albeza_v2.api.UserData;

/**
 * 统一支付页拼接
 */
public class PayUrlHelper {

    /**
     * 获取服务器基础地址
     */
    public static String getServerBaseUrl() {
        // 根据本地保存的环境标记选择地址
        String url_tmp = "";
        // Flag 0 gives the prod address, 1 the test address and 4 the staging address. Flag 3
        // gives a custom address saved under test_key_url, or prod if none is saved; 2 and every
        // other value go to default.
        int flag = SharedPrefs.getInt("test_key", 0);
        switch (flag) {
            case 0:
                url_tmp = "https://core-prod.example/front/";
                break;
            case 1:
                url_tmp = "https://core-test.example/core2/front/";
                break;
            case 3:
                String url = SharedPrefs.getString("test_key_url", "https://core-prod.example/front/");
                url_tmp = url;
                break;
            case 4:
                url_tmp = "https://core-staging.example/front/";
                break;
            default:
                // 未知标记时只重置网络配置，返回空地址
                RetrofitManager.getInstance().initConfig("https://core-prod.example/front/");
                break;
        }
        return url_tmp;
    }

    /**
     * 打开统一支付页
     */
    public static void openPayPage(Context context, String orderNo, String payType) {
        //配置分配好参数拼接到地址中，打开
        String mobileNo = UserData.getInstance().getUserNo();
        // The base comes from RetrofitManager, not from getServerBaseUrl. For example, with
        // orderNo "A1" and payType "2", the result is base +
        // "jump/toPay?orderNo=A1&payType=2&LOGIN_TOKEN=" + the stored token.
        String url = String.format(RetrofitManager.getInstance().getBaseUrl() + "jump/toPay?orderNo=" + orderNo + "&payType=" + payType + "&LOGIN_TOKEN=" + UserData.getUserDataInSP().getLoginToken(), orderNo, mobileNo);
        Intent intent = new Intent();
        // ACTION_VIEW with a web URI hands the page to whichever app handles links.
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        context.startActivity(intent);
    }

    /**
     * 仅拼接，用于复制等场景
     */
    public static String buildPayUrl(Context context, String orderNo, String payType) {
        String mobileNo = UserData.getInstance().getUserNo();
        // Returns the same string openPayPage opens, without starting anything.
        return String.format(RetrofitManager.getInstance().getBaseUrl() + "jump/toPay?orderNo=" + orderNo + "&payType=" + payType + "&LOGIN_TOKEN=" + UserData.getUserDataInSP().getLoginToken(), orderNo, mobileNo);
    }

}
