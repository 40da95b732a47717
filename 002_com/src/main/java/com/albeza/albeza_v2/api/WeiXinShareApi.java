/*
 * Builds WeChat OpenSDK share requests for a web page or an image and hands them to the client
 * returned by WeiXinAuthApi.getWXAPI(). Every method follows the same path: it wraps a media
 * object in a WXMediaMessage, compresses a bitmap into thumbData with ImageUtils.compressByQuality
 * capped at MAX_WEIXIN_PHOTO_SIZE_DATA, fills a SendMessageToWX.Req with the transaction and
 * scene, and sends it. The scene becomes the timeline when the caller passes flag 1 or isFriends
 * true. Only the two web-page methods first check that WeChat is installed and show a toast
 * instead when it is not. The class holds no state beyond its constants.
 */
package com.albeza.albeza_v2.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.blankj.utilcode.util.ImageUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2.App;
import com.albeza.albeza_v2.bean.ShareWebPageBean;
import com.albeza.albeza_v2.util.LocalFileUtil;
import com.albeza.albeza_v2_jhmf.R;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * Stateless holder of static share helpers, so callers need no instance and no setup order.
 */
public class WeiXinShareApi {
    public static final int THUMB_SIZE = 150;
    /**
     * 32 * 1024 = 32768 bytes, the upper bound on the thumbnail byte array that compressByQuality
     * tries to reach by lowering JPEG quality.
     */
    public static final long MAX_WEIXIN_PHOTO_SIZE_DATA = 32 * 1024;
    public static final int MAX_WEIXIN_PHOTO_SIZE = 32 * 1024;

    /**
     * flag 1 sends to the timeline; any other value leaves req.scene at the request's default. The
     * thumbnail is optional here, unlike in the overload below.
     */
    public static void shareWebPage(Context context, ShareWebPageBean bean,
                                    Bitmap thumbBitmap, int flag) {
        String transaction = bean.getTransaction();
        String title = bean.getTitle();
        String content = bean.getContent();
        bean.getImageUrl();
        String webpageUrl = bean.getWebpageUrl();
        Logger.d((Object) "WeiXinAuthApi.getWXAPI().sendReq(req)");
        // The install check runs before any message is built, so a missing app costs only a toast
        // and no request is sent.
        if (!WeiXinAuthApi.isCheckWXAPPInstalled()) {
            ToastUtils.show(App.getAppContext().getString(R.string.threepartybase_weixin_not_install_notify));
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;

        // 有缩略图时才压缩并设置
        if (thumbBitmap != null) {
            // Passing true as the last argument lets ImageUtils recycle thumbBitmap after
            // compressing, so the caller must not draw or reuse that bitmap afterwards.
            byte[] threadWorkerThunbData = ImageUtils.compressByQuality(
                    thumbBitmap, MAX_WEIXIN_PHOTO_SIZE_DATA, true);
            Logger.d((Object) ("==========compressBitmap:" + threadWorkerThunbData));
            msg.thumbData = threadWorkerThunbData;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        // Only the exact value 1 selects the timeline; 0, 2 or negative flags all fall through to
        // the default scene.
        if (flag == 1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        Logger.d((Object) "WeiXinAuthApi.getWXAPI().sendReq(req)");
        WeiXinAuthApi.getWXAPI().sendReq(req);
    }
    /**
     * 将网页分享到到微信
     *
     * @param transaction
     *            标识，用于唯一确定一个分享请求的answer
     * @param title
     *            标题
     * @param desc
     *            内容
     * @param thumbUrl
     *            封面图片地址
     * @param webpageUrl
     *            分享地址
     * @param isFriends
     *            true为朋友圈，false为对话列表
     */
    public static void shareWebPage(String transaction, String title,
                                    String desc, String thumbUrl, String webpageUrl, Bitmap thumbBitmap, boolean isFriends) {
        Logger.d((Object) "WeiXinAuthApi.getWXAPI().sendReq(req)");

        // TextUtils.isEmpty is true for both null and "", and either ends the call silently, with
        // no toast and before the install check.
        if (TextUtils.isEmpty(thumbUrl)) {
            return;
        }
        if (!WeiXinAuthApi.isCheckWXAPPInstalled()) {
            ToastUtils.show(App.getAppContext().getString(R.string.threepartybase_weixin_not_install_notify));
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;

        // 压缩缩略图
        byte[] threadWorkerThunbData = ImageUtils.compressByQuality(
                thumbBitmap, MAX_WEIXIN_PHOTO_SIZE_DATA, true);
        Logger.d((Object) ("==========compressBitmap:" + threadWorkerThunbData));
        // Here the thumbnail is compressed with no null guard, so thumbBitmap must be non-null; it
        // is recycled by the compression call just above.
        msg.thumbData = threadWorkerThunbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        // true sends to the timeline, false keeps the default scene.
        if (isFriends) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        Logger.d((Object) "WeiXinAuthApi.getWXAPI().sendReq(req)");
        WeiXinAuthApi.getWXAPI().sendReq(req);
    }

    /**
     * 通过文件分享图片
     *
     * @param picPath
     *            本地文件地址
     */
    public static void sharePicByFile(String picPath, String transaction,
                                      boolean isFriends) {
        // A missing file ends the call with no feedback to the user and no request.
        if (!LocalFileUtil.isFileExists(picPath))
            return;
        Bitmap bitmap = BitmapFactory.decodeFile(picPath.toString());

        // The image object is built from the bitmap before the compression call below, which
        // recycles that same bitmap, so this order has to stay.
        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        byte[] threadWorkerThunbData = ImageUtils.compressByQuality(
                bitmap, MAX_WEIXIN_PHOTO_SIZE_DATA, true);
        Logger.d((Object) ("==========compressBitmap:" + threadWorkerThunbData));
        msg.thumbData = threadWorkerThunbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // Session is set explicitly as the base case and overwritten only for the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // 朋友圈
        if (isFriends) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // The transaction is set last but before sendReq, so it travels with the request whichever
        // scene was chosen.
        req.transaction = transaction;
        WeiXinAuthApi.getWXAPI().sendReq(req);
    }

    /**
     * 通过bitmap分享图片
     *
     * @param bitmap
     *            本地bitmap
     */
    public static void sharePicByBitmap(Bitmap bitmap, String transaction,
                                        int flag) {
        // A null bitmap returns at once, before any message or compression work.
        if (null == bitmap)
            return;

        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        byte[] threadWorkerThunbData = ImageUtils.compressByQuality(
                bitmap, MAX_WEIXIN_PHOTO_SIZE_DATA, true);
        Logger.d((Object) ("==========compressBitmap:" + threadWorkerThunbData));
        msg.thumbData = threadWorkerThunbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // 朋友圈
        if (flag == 1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        req.transaction = transaction;
        WeiXinAuthApi.getWXAPI().sendReq(req);
    }
}
