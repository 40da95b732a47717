/*
 * Builds the parameters for one identity-card request, posts them to IDCARD_URL through
 * LFHttpUtils.post, and turns the reply into a call on IIDCardResultCallback. The parameters go in
 * a fixed order, and the detection settings travel as one extra field encrypted by
 * AffineJNI.encrypt. On success the reply's data text is parsed and its result object is copied
 * into an LFIDCard. A failure from the HTTP layer, or data that holds no result object, ends in
 * fail. The callback may be null, and every call on it is guarded.
 */
package cn.welvarex.ocr.idcard.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.welvarex.ocr.LFCardOcr;
import cn.welvarex.transformation.AffineJNI;
import cn.welvarex.utils.http.LFBaseResult;
import cn.welvarex.utils.http.LFHttpCallback;
import cn.welvarex.utils.http.LFHttpParamUtils;
import cn.welvarex.utils.http.LFHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the identity-card request, posts it and turns the HTTP outcome into IIDCardResultCallback
 * calls, as LFBANKCardResultPresenter does for bank cards.
 */
public class LFIDCardResultPresenter {

    private static final String TAG = "LFCardDetector";

    private static final String IDCARD_URL = "https://cloudapi.ocr-vendor.example/v2/sdk/ocr/idcard";

    private Context context;

    public LFIDCardResultPresenter(Context context) {
        this.context = context;
    }

    /**
     * Reads LFCardOcr.appId and LFCardOcr.token when called, so both must be set before this runs.
     * The side argument is also carried into the returned card.
     */
    public void getIDCard(byte[] file, final int side, String detectionType, int isAuto, boolean isVertical,
                          final IIDCardResultCallback idCardResultCallback) {
        LFHttpUtils.post(context, IDCARD_URL, getIDCardParams(file, side, detectionType, isAuto, isVertical),
                new LFHttpCallback() {
                    @Override
                    public void onSuccess(LFBaseResult result) {
                        // A reply whose data holds no "result" object ends in code "16", like a bank card's.
                        JSONObject item = null;
                        String requestID = null;
                        // If data is not JSON, the JSONException leaves item null and requestID
                        // null, so the reply ends in the failure branch below.
                        try {
                            JSONObject data = new JSONObject(result.getData());
                            // optString gives an empty string when request_id is absent, so the
                            // card can carry an empty ID.
                            requestID = data.optString("request_id");
                            item = data.optJSONObject("result");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (item == null) {
                            Log.e(TAG, "解析数据失败");
                            if (idCardResultCallback != null) {
                                idCardResultCallback.fail("16", "解析数据失败");
                            }
                            return;
                        }
                        LFIDCard idCard = new LFIDCard();
                        idCard.setRequestID(requestID);
                        // The side comes from the request argument captured by this closure, not
                        // from the reply.
                        idCard.setSide(side);
                        idCard.setName(item.optString("name"));
                        idCard.setGender(item.optString("gender"));
                        idCard.setNation(item.optString("nation"));
                        idCard.setBirthday(item.optString("birthday"));
                        idCard.setAddress(item.optString("address"));
                        idCard.setNumber(item.optString("number"));
                        idCard.setAuthority(item.optString("authority"));
                        idCard.setValidity(item.optString("validity"));
                        // optString returns an empty string for a missing face, so the isEmpty
                        // test below turns both a missing and an empty portrait into null.
                        String face = item.optString("face");
                        if (idCardResultCallback != null) {
                            idCardResultCallback.callback(idCard, TextUtils.isEmpty(face) ? null : face);
                        }
                    }

                    @Override
                    public void onFail(LFBaseResult result, String code, String msg, String userMsg) {
                        // Only the log gets the developer message; the callback gets userMsg.
                        Log.e(TAG, "error:" + code + ";" + msg);
                        if (idCardResultCallback != null) {
                            idCardResultCallback.fail(code, userMsg);
                        }
                    }
                });
    }

    public interface IIDCardResultCallback {
        /**
         * @param faceBase64 the portrait cut from the card, Base64, or null
         */
        void callback(LFIDCard idCard, String faceBase64);

        void fail(String errCode, String errMsg);
    }

    /**
     * The LinkedHashMap keeps insertion order, so a poster that writes entries in map order (as
     * LFHttpRequestUtils.postSyn does) sends sequence_id, api_id, extra, timestamp, token, file.
     * The byte[] file becomes the file part.
     */
    private Map<String, Object> getIDCardParams(byte[] file, int side, String detectionType, int isAuto, boolean isVertical) {
        Map<String, Object> hashMap = new LinkedHashMap<>();
        hashMap.put("sequence_id", LFHttpParamUtils.getSequenceID());
        hashMap.put("api_id", LFCardOcr.appId);
        hashMap.put("extra", getExtraParam(detectionType, side, isAuto, isVertical));
        // Milliseconds since the epoch, as decimal text.
        hashMap.put("timestamp", String.valueOf(new Date().getTime()));
        hashMap.put("token", LFCardOcr.token);
        hashMap.put("file", file);
        return hashMap;
    }

    /**
     * Packs the four settings and encrypts them. For example, side 1, isAuto 0 and isVertical
     * false give is_vertical 0. On any exception it returns an empty string, and the request is
     * still sent with an empty extra.
     */
    private String getExtraParam(String detectionType, int side, int isAuto, boolean isVertical) {
        try {
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("detection_type", detectionType);
            hashMap.put("side", side);
            hashMap.put("is_auto", isAuto);
            hashMap.put("is_vertical", isVertical ? 1 : 0);
            // AffineJNI.encrypt derives its key from LFCardOcr.appId, so a different appId gives
            // different ciphertext for the same settings.
            return AffineJNI.encrypt(LFHttpParamUtils.getExtraData(hashMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
