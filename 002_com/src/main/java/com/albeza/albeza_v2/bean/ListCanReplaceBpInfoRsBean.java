package com.albeza.albeza_v2.bean;

/**
 * 可更换的业务产品: the reply's data (the app reads none of its fields; the reply's data object maps to it).
 */
public class ListCanReplaceBpInfoRsBean {

    public static class DataBean {
    }
}
