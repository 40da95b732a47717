/*
 * Builds and sends the bank-card recognition request and turns the reply into a single callback.
 * getBankCardData assembles an ordered parameter map: caller extras first, then fixed fields and
 * the image bytes. It posts the map with LFHttpUtils and, on success, parses the reply's data
 * string through LFBankcardParser. Each onSuccess or onFail ends in one call on a non-null
 * IBankCardResultCallback: callback with the card, or fail with the HTTP layer's error or code 16
 * when no card was parsed.
 */
package cn.welvarex.ocr.bankcard.network;

import android.content.Context;
import android.util.Log;

import cn.welvarex.ocr.LFCardOcr;
import cn.welvarex.transformation.AffineJNI;
import cn.welvarex.utils.http.LFBaseResult;
import cn.welvarex.utils.http.LFHttpCallback;
import cn.welvarex.utils.http.LFHttpParamUtils;
import cn.welvarex.utils.http.LFHttpUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LFBANKCardResultPresenter {

    private static final String TAG = "LFCardDetector";

    private static final String BANKCARD_URL = "https://cloudapi.ocr-vendor.example/v2/sdk/ocr/bankcard";

    /**
     * Kept only to be handed to LFHttpUtils.post on each request.
     */
    private Context context;

    public LFBANKCardResultPresenter(Context context) {
        this.context = context;
    }

    public void getBankCardData(int isAuto,
                                boolean isVertical,
                                String detectionType,
                                final byte[] file,
                                Map<String, Object> extraRequestParams,
                                final IBankCardResultCallback bankCardResultCallback) {

        LFHttpUtils.post(context, BANKCARD_URL, getIDCardParams(file, detectionType, isAuto, isVertical, extraRequestParams),
                new LFHttpCallback() {
                    @Override
                    public void onSuccess(LFBaseResult result) {
                        // Code 16 covers both a null parse result and a result without a card. The
                        // parser returns null only for empty data; malformed JSON still yields a
                        // result, just one with no card.
                        LFBankCardResult cardResult = LFBankcardParser.getBankCardResultFromJsonStr(result.getData());
                        if (cardResult != null) {
                            if (bankCardResultCallback != null) {
                                if (cardResult.getBankCard() != null) {
                                    bankCardResultCallback.callback(cardResult.getBankCard());
                                } else {
                                    Log.e(TAG, "解析数据失败");
                                    bankCardResultCallback.fail("16", "解析数据失败");
                                }
                            }
                        } else {
                            Log.e(TAG, "解析数据失败");
                            if (bankCardResultCallback != null) {
                                bankCardResultCallback.fail("16", "解析数据失败");
                            }
                        }
                    }

                    @Override
                    public void onFail(LFBaseResult result, String error, String code, String msg) {
                        Log.e(TAG, "error:" + error + ";" + code);
                        if (bankCardResultCallback != null) {
                            // The error argument, not code, is forwarded as errCode, while the log
                            // line above records both.
                            bankCardResultCallback.fail(error, msg);
                        }
                    }
                });
    }

    /**
     * Contract between presenter and detector: callback is reached only with a non-null card, fail
     * with a code and message.
     */
    public interface IBankCardResultCallback {
        void callback(LFBankCard bankCard);

        void fail(String errCode, String errMsg);
    }

    /**
     * LinkedHashMap keeps insertion order, so the caller's extras come first and the fixed keys
     * follow. An extra named like a fixed key, such as token or file, is overwritten by the fixed
     * value but keeps its earlier position.
     */
    private Map<String, Object> getIDCardParams(byte[] file, String detectionType, int isAuto, boolean isVertical, Map<String, Object> extraRequestParams) {
        // Epoch milliseconds, sent as a decimal string.
        long timestamp = new Date().getTime();
        Map<String, Object> hashMap = new LinkedHashMap<>();
        if (extraRequestParams != null && !extraRequestParams.isEmpty()) {
            for (Map.Entry<String, Object> entry : extraRequestParams.entrySet()) {
                hashMap.put(entry.getKey(), entry.getValue());
            }
        }
        hashMap.put("sequence_id", LFHttpParamUtils.getSequenceID());
        hashMap.put("api_id", LFCardOcr.appId);
        hashMap.put("extra", getExtraParam(detectionType, isAuto, isVertical));
        hashMap.put("timestamp", String.valueOf(timestamp));
        hashMap.put("token", LFCardOcr.token);
        hashMap.put("file", file);
        return hashMap;
    }

    /**
     * Packs detection_type, is_auto as given and is_vertical as 1 or 0 into one string via
     * LFHttpParamUtils.getExtraData, then returns the output of AffineJNI.encrypt. Any exception
     * is printed and an empty string is returned, so the request is still sent.
     */
    private String getExtraParam(String detectionType, int isAuto, boolean isVertical) {
        try {
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("detection_type", detectionType);
            hashMap.put("is_auto", isAuto);
            hashMap.put("is_vertical", isVertical ? 1 : 0);
            String extraStr = LFHttpParamUtils.getExtraData(hashMap);
            return AffineJNI.encrypt(extraStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
