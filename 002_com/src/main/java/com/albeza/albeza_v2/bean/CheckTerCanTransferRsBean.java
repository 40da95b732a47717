package com.albeza.albeza_v2.bean;

/**
 * 检查机具可否划拨: the reply's data (the app reads none of its fields; the reply's data object maps to it).
 */
public class CheckTerCanTransferRsBean {

    public static class DataBean {
    }
}
