package com.albeza.albeza_v2.bean;

/**
 * Result of looking up a settlement card number (reqMerchantCheckSettleAccountNo). On success the
 * body is the name of the card's bank.
 */
public class CheckSettleAccountNoInfo extends JsonHeader {

    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
