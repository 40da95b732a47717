/*
 * Runs the bank-card path of the card detector. The inherited corner model scores the bitmap, and
 * low-score or blurry frames are rejected with numeric error codes. An accepted frame is posted
 * through LFBANKCardResultPresenter. The listener then receives either a failure code and message,
 * or the original bitmap, mStandardBitmap and the parsed LFBankCard. A null listener silences
 * every outcome.
 */
package cn.welvarex.ocr.bankcard;

import android.content.Context;
import android.graphics.Bitmap;

import cn.welvarex.ocr.LFCardDetector;
import cn.welvarex.ocr.LFCardRecognizeListener;
import cn.welvarex.ocr.LFSDKInitCallback;
import cn.welvarex.ocr.bankcard.network.LFBANKCardResultPresenter;
import cn.welvarex.ocr.bankcard.network.LFBankCard;
import cn.welvarex.utils.LFBitmapUtils;
import cn.welvarex.utils.LFLog;
import cn.welvarex.utils.LogDebug;

import java.util.Map;

public class LFBankCardDetector extends LFCardDetector {
    /**
     * Created once in the constructor and reused by every detectCard call on this detector.
     */
    private LFBANKCardResultPresenter mPresenter;

    public LFBankCardDetector(Context context, LFSDKInitCallback initCallback) {
        super(context, initCallback);

        mPresenter = new LFBANKCardResultPresenter(context);
    }

    @Override
    public void detectCard(int isAuto,
                           boolean isVertical,
                           final boolean returnStandard,
                           final Bitmap originBitmap,
                           final int side,
                           Map<String, Object> extraRequestParams,
                           final LFCardRecognizeListener recognizeListener) {
        // The model output is read by fixed index: 1 is the label, 2 the score and 7 to 14 the
        // four corner points as eight floats. Fewer than 15 values cannot be read safely, so the
        // call ends with code 10.
        float[] ret = modelDetectCard(originBitmap);
        if (ret == null || ret.length < 15) {
            LFLog.e("LFCardDetector,output error");
            if (recognizeListener != null) {
                recognizeListener.onRecognizeFail("10", "角点模型识别错误");
            }
            return;
        }
        float conf = ret[2];
        float label = ret[1];
        LogDebug.d("LFCardDetector,score:" + conf);
        LogDebug.d("LFCardDetector,label:" + label);
        LogDebug.d("LFCardDetector,corner:" + ret[7] + "," + ret[8] + "," + ret[9] + ","
                + ret[10] + "," + ret[11] + "," + ret[12] + "," + ret[13] + "," + ret[14]);

        // The threshold comes from the base class; only a strictly lower score fails with code 11,
        // so a score equal to the minimum passes.
        if (conf < getMinScore()) {
            LFLog.e("LFCardDetector,low score");
            if (recognizeListener != null) {
                recognizeListener.onRecognizeFail("11", "角点模型评分过低");
            }
            return;
        }

        // Blur is checked only after the score gate and before any bitmap copy or network request;
        // a blurry frame ends with code 14.
        if (isBlur(originBitmap)) {
            LogDebug.d("LFCardDetector,is blur");
            if (recognizeListener != null) {
                recognizeListener.onRecognizeFail("14", "图片太模糊");
            }
            return;
        }

        // Copies the eight corner values out of the model output, e.g. a 15-value ret gives
        // bound[0..7] = ret[7..14]. After generateStandardBitmap, the bytes of the full original
        // bitmap are posted with detection type bankcard_ocr.
        float[] bound = new float[8];
        System.arraycopy(ret, 7, bound, 0, 8);
        generateStandardBitmap(bound, returnStandard, originBitmap);
        // 调用接口
        mPresenter.getBankCardData(isAuto, isVertical, "bankcard_ocr", LFBitmapUtils.getBytesByBitmap(originBitmap),
                extraRequestParams, new LFBANKCardResultPresenter.IBankCardResultCallback() {
                    @Override
                    public void callback(LFBankCard bankCard) {
                        // Success hands over the untouched original, mStandardBitmap as it stands
                        // when the response arrives, and null for the face image.
                        LogDebug.d("isResponse ok");
                        if (recognizeListener != null) {
                            recognizeListener.onRecognizeSuccess(originBitmap, mStandardBitmap, null, bankCard);
                        }
                    }

                    @Override
                    public void fail(String errCode, String errMsg) {
                        // The presenter's code and message pass through unchanged, so HTTP-layer
                        // codes and the parse failure code 16 reach the listener as they are.
                        LogDebug.d("isResponse fail");
                        if (recognizeListener != null) {
                            recognizeListener.onRecognizeFail(errCode, errMsg);
                        }
                    }
                });
    }
}
