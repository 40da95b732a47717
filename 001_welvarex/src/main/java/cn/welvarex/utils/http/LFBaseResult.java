package cn.welvarex.utils.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The envelope of every OCR server reply: {"code", "msg", "user_msg", "data"}, code "0000" for
 * success. data is handed on as the JSON text of the card result.
 */
public class LFBaseResult {
    private String code;
    private String msg;
    private String userMsg;
    private String data;

    /**
     * Null when the response is not a JSON object.
     */
    public static LFBaseResult parseBaseResult(String response) {
        try {
            JSONObject json = new JSONObject(response);
            LFBaseResult result = new LFBaseResult();
            result.code = json.optString("code");
            result.msg = json.optString("msg");
            result.userMsg = json.optString("user_msg", result.msg);
            result.data = json.optString("data");
            return result;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public boolean isSuccess() {
        return LFHttpCode.SUCCESS_CODE.equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUserMsg() {
        return userMsg;
    }

    public String getData() {
        return data;
    }
}
