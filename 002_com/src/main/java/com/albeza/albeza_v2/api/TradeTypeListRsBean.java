package com.albeza.albeza_v2.api;

/**
 * Reply data of the trade type list request.
 */
public class TradeTypeListRsBean {

    public static class DataBean {
    }
}
