package com.albeza.albeza_v2.bean;

/**
 * Reply of the SMS-code / password checks (verifySmsCode, reqSeekLoginPwdFirst): the header says
 * whether it passed, the body carries the value the next step sends on (e.g. the captcha).
 */
public class VerifySMSCodeInfo extends JsonHeader {

    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
