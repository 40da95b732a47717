/*
 * Turns the bank-card JSON reply into an LFBankCardResult. It copies request_id, status and
 * image_id, and, when a result object is present, fills an LFBankCard with the card fields plus
 * the same request id.
 */
package cn.welvarex.ocr.bankcard.network;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LFBankcardParser {

    /**
     * Returns null only for null or empty input. Malformed JSON is printed and passed on as a null
     * object, which yields an empty LFBankCardResult rather than null.
     */
    public static LFBankCardResult getBankCardResultFromJsonStr(String jsonStr) {
        if (!TextUtils.isEmpty(jsonStr)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(jsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return getBankCardResult(jsonObject);
        }
        return null;
    }


    /**
     * optString returns an empty string for absent keys, so missing fields never throw. A null
     * jsonObject throws inside the try and is caught, leaving every field unset and no bank card
     * attached.
     */
    public static LFBankCardResult getBankCardResult(JSONObject jsonObject) {
        LFBankCardResult cardResult = new LFBankCardResult();
        try {
            String requestID = jsonObject.optString("request_id");
            cardResult.setRequestId(requestID);
            cardResult.setStatus(jsonObject.optString("status"));
            cardResult.setImageId(jsonObject.optString("image_id"));
            JSONObject cardItemJsonObj = jsonObject.optJSONObject("result");
            if (cardItemJsonObj != null) {
                LFBankCard bankCard = new LFBankCard();
                bankCard.setBankName(cardItemJsonObj.optString("bank_name"));
                bankCard.setCardName(cardItemJsonObj.optString("card_name"));
                bankCard.setCardType(cardItemJsonObj.optString("card_type"));
                bankCard.setCardNumber(cardItemJsonObj.optString("card_number"));
                bankCard.setRequestID(requestID);
                bankCard.setBankIdentificationNumber(cardItemJsonObj.optString("bank_identification_number"));
                cardResult.setBankCard(bankCard);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cardResult;
    }

}
