package com.albeza.albeza_v2.bean;

/**
 * The encrypted response body: encryptData = the reply JSON encrypted with the request's AES key
 * (Base64), sign = the server's signature over the ciphertext bytes (SignUtil).
 */
public class ResponseBean {

    private String encryptData;
    private String sign;

    public String getEncryptData() {
        return encryptData;
    }

    public void setEncryptData(String encryptData) {
        this.encryptData = encryptData;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
