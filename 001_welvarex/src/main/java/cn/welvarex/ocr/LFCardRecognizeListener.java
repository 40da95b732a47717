package cn.welvarex.ocr;

import android.graphics.Bitmap;

/**
 * recognizer recognize callback
 */
public interface LFCardRecognizeListener {
    /**
     * 回调
     *
     * @param standardBitmap     标准化bitmap
     * @param adjustOriginBitmap adjust origin bitmap
     * @param originBitmap       输入图片
     * @param result             结果
     */
    void onRecognizeSuccess(Bitmap standardBitmap, Bitmap adjustOriginBitmap, Bitmap originBitmap, LFCard result);
    /**
     * 识别失败或异常回调
     *
     * @param errorCode 错误码
     * @param error     错误消息
     */
    void onRecognizeFail(String errorCode, String error);

}
