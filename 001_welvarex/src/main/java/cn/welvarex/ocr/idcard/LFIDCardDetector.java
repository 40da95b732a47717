/*
 * Runs the identity-card path of the card detector. Model output, score, card side, corner
 * location, blur and standard-bitmap generation are checked in that order. Each failure ends the
 * call with its own code from 10 to 15. Only then are the bytes of mAdjustOriginBitmap sent
 * through LFIDCardResultPresenter. The reply becomes either a success carrying that bitmap,
 * mStandardBitmap, an optional decoded face and the LFIDCard, or a pass-through failure.
 */
package cn.welvarex.ocr.idcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import cn.welvarex.ocr.LFCardDetector;
import cn.welvarex.ocr.LFCardRecognizeListener;
import cn.welvarex.ocr.LFSDKInitCallback;
import cn.welvarex.ocr.idcard.network.LFIDCard;
import cn.welvarex.ocr.idcard.network.LFIDCardResultPresenter;
import cn.welvarex.utils.LFBitmapUtils;
import cn.welvarex.utils.LFLog;

import java.util.Map;

public class LFIDCardDetector extends LFCardDetector {

    private LFIDCardResultPresenter mPresenter;

    public LFIDCardDetector(Context context, LFSDKInitCallback initCallback) {
        super(context, initCallback);
        mPresenter = new LFIDCardResultPresenter(context);
    }

    @Override
    public void detectCard(int isAuto,
                           boolean isVertical,
                           final boolean returnStandard,
                           final Bitmap originBitmap,
                           final int side,
                           Map<String, Object> extraRequestParams,
                           final LFCardRecognizeListener cardRecognizeListener) {
        // Same output layout as read below: label at 1, score at 2, corners at 7 to 14, so at
        // least 15 values are required or the call ends with code 10.
        float[] ret = modelDetectCard(originBitmap);
        if (ret == null || ret.length < 15) {
            LFLog.e("LFCardDetector,output error");
            if (cardRecognizeListener != null) {
                cardRecognizeListener.onRecognizeFail("10", "角点模型识别错误");
            }
            return;
        }
        float conf = ret[2];
        float label = ret[1];

        LFLog.e("LFCardDetector,score:" + conf);
        LFLog.e("LFCardDetector,label:" + label);
        LFLog.e("LFCardDetector,corner:" + ret[7] + "," + ret[8] + "," + ret[9] + ","
                + ret[10] + "," + ret[11] + "," + ret[12] + "," + ret[13] + "," + ret[14]);

        // Only a strictly lower score fails with code 11; a score equal to the minimum passes.
        if (conf < getMinScore()) {
            LFLog.e("LFCardDetector,low score");
            if (cardRecognizeListener != null) {
                cardRecognizeListener.onRecognizeFail("11", "角点模型评分过低");
            }
            return;
        }

        System.out.println("String.valueOf(detectCardResult[1])=" + String.valueOf(ret[1]));
        // The label is compared through its text form, so side 0 needs label exactly 2.0 and side
        // 1 exactly 1.0; any other side value skips this check. For example, side 0 with label 1.0
        // gives "1.0" and fails with code 12 and the message for side 0.
        if (side == 0 && !String.valueOf(ret[1]).equals("2.0")) {
            if (cardRecognizeListener != null) {
                cardRecognizeListener.onRecognizeFail("12", "请提供身份证国徽面");
            }
            return;
        } else if (side == 1 && !String.valueOf(ret[1]).equals("1.0")) {
            if (cardRecognizeListener != null) {
                cardRecognizeListener.onRecognizeFail("12", "请提供身份证人像面");
            }
            return;
        }

        // Runs after the side check, so a frame of the wrong side reports 12 even if its corners
        // are also invalid.
        if (!isLocated(ret)) {
            LFLog.e("LFCardDetector,invalid location");
            if (cardRecognizeListener != null) {
                cardRecognizeListener.onRecognizeFail("13", "角点模型返回坐标信息不正确");
            }
            return;
        }

        if (isBlur(originBitmap)) {
            LFLog.e("LFCardDetector,is blur");
            if (cardRecognizeListener != null) {
                cardRecognizeListener.onRecognizeFail("14", "图片太模糊");
            }
            return;
        }

        float[] bound = new float[8];
        System.arraycopy(ret, 7, bound, 0, 8);
        // A false return ends the call with code 15, so the request that follows runs only after
        // generation succeeds. It sends mAdjustOriginBitmap bytes, the side and detection type
        // idcard_ocr; extraRequestParams is not forwarded.
        if (!generateStandardBitmap(bound, returnStandard, originBitmap)) {
            if (cardRecognizeListener != null) {
                cardRecognizeListener.onRecognizeFail("15", "图片获取失败");

            }
            return;
        }
        // 调用接口
        mPresenter.getIDCard(LFBitmapUtils.getBytesByBitmap(mAdjustOriginBitmap), side, "idcard_ocr",
                isAuto, isVertical, new LFIDCardResultPresenter.IIDCardResultCallback() {
                    @Override
                    public void callback(LFIDCard idCard, String faceBase64) {
                        // The face image is optional. A null string leaves faceBitmap null;
                        // otherwise it is Base64-decoded and handed to BitmapFactory, which
                        // returns null for bytes it cannot decode.
                        Bitmap faceBitmap = null;
                        if (faceBase64 != null) {
                            byte[] faceDatas = Base64.decode(faceBase64, Base64.DEFAULT);
                            faceBitmap = BitmapFactory.decodeByteArray(faceDatas, 0, faceDatas.length);
                        }

                        if (cardRecognizeListener != null) {
                            // Reports mAdjustOriginBitmap rather than the bitmap passed in,
                            // matching the bytes that were sent.
                            cardRecognizeListener.onRecognizeSuccess(mAdjustOriginBitmap, mStandardBitmap, faceBitmap, idCard);
                        }
                    }

                    @Override
                    public void fail(String errCode, String errMsg) {
                        // Presenter codes and messages are forwarded unchanged.
                        if (cardRecognizeListener != null) {
                            cardRecognizeListener.onRecognizeFail(errCode, errMsg);
                        }
                    }
                });
    }

}
