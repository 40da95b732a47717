package com.albeza.albeza_v2.bean;

/**
 * Reply of reqUserUpdateMobilephone (change of the login phone): the header says whether the
 * number was changed and carries the message.
 */
public class UserUpdateMobilephoneInfo extends JsonHeader {

    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
