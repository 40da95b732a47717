package com.albeza.albeza_v2.bean;

/**
 * The member found for a points transfer by mobile number or invite code.
 */
public class GetTransferToUserInfoRsean {

    public static class DataBean extends ListTransferToUserInfoRsBean.DataBean {
    }
}
