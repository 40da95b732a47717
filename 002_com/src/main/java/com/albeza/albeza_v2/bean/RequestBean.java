package com.albeza.albeza_v2.bean;

/**
 * The encrypted request body: data = the original JSON body encrypted with the request's AES key
 * (Base64), key = that AES key (Base64) encrypted with the server public key, sign = digest of
 * data + Base64 key (CardNoEncoder).
 */
public class RequestBean {

    private String data;
    private String key;
    private String sign;

    public String getData() {
        return data;
    }

    public String getKey() {
        return key;
    }

    public String getSign() {
        return sign;
    }

    public static Builder with() {
        return new Builder();
    }

    public static final class Builder {
        private final RequestBean bean = new RequestBean();

        public Builder setData(String data) {
            bean.data = data;
            return this;
        }

        public Builder setKey(String key) {
            bean.key = key;
            return this;
        }

        public Builder setSign(String sign) {
            bean.sign = sign;
            return this;
        }

        public RequestBean build() {
            return bean;
        }
    }
}
