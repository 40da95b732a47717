/*
 * String result codes, alongside those inherited from LFHttpCode. LFCardDetector passes
 * ERROR_SDK_INIT_ERROR ("21") to LFSDKInitCallback.error for a missing appId, an unmapped model or
 * a native load failure. Codes are compared as strings, not numbers.
 */
package cn.welvarex.ocr;

import cn.welvarex.utils.http.LFHttpCode;

public interface LFOCRDetectorResultCode extends LFHttpCode {

    //模型错误的返回码
    String ERROR_MODEL_DETECT = "10";
    String ERROR_DETECT_LOW_SCORE = "11";
    String ERROR_DETECT_SIDE_ERROR = "12";
    String ERROR_DETECT_INVALID_LOCATION = "13";
    String ERROR_MODEL_DETECT_BLUR = "14";


    String ERROR_DETECT_GET_BITMAP = "15";
    String ERROR_DETECT_RESPONSE_ILLEGAL = "16";
    String ERROR_DETECT_NOT_ID_CARD = "17";//检测非身份证
    String ERROR_DETECT_NEED_FONT = "18";//需要身份证正面
    String ERROR_DETECT_NEED_BACK = "19";//需要身份证反面
    //光线暗
    String ERROR_DIM_LIGHT = "20";
    String ERROR_SDK_INIT_ERROR = "21";

    //手机移动太快
    String ERROR_MOVE_FAST = "22";
    String ERROR_TOKEN_INVALID = "1025";
    String ERROR_BALANCE_NOT_ENOUGH = "9980";

}
