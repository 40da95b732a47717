package com.albeza.albeza_v2.util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.albeza.albeza_v2.api.WeiXinShareApi;
import com.albeza.albeza_v2.bean.ShareWebPageBean;

/**
 * 网页内容分享到微信
 */
public class WeChatShareHelper {

    /**
     * @param shareType 1 分享图片链接, 2 分享网页链接; 两者都以网页形式分享(链接已放在 bean 中)
     * @param flag      0 微信好友, 1 朋友圈
     * @param thumb     缩略图, 可为 null
     */
    public static void share(Activity activity, int shareType, int flag, Bitmap thumb, ShareWebPageBean bean) {
        WeiXinShareApi.shareWebPage(activity, bean, thumb, flag);
    }
}
