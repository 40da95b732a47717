package com.albeza.albeza_v2.bean;

/**
 * What the web onboarding page hands back through xlkcComplete once the merchant is added.
 */
public class JSCompleteMerInfoAddRsBean {

    private String authCode;
    private String merchantNo;
    private String merchantName;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
