package com.albeza.albeza_v2.bean;

/**
 * Result of creating a merchant (reqMerchantMerInfoAdd): the new merchant's number, name and
 * authorisation code, as the web onboarding hands them to the app.
 */
public class MerchantMerInfoAddInfo extends JsonHeader {

    private JSCompleteMerInfoAddRsBean body;

    public JSCompleteMerInfoAddRsBean getBody() {
        return body;
    }
}
