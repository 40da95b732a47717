package com.albeza.albeza_v2.bean;

/**
 * 检查机具可否划拨(新): the reply's data (the app reads none of its fields; the reply's data object maps to it).
 */
public class CheckTerCanTransferNewRsBean {

    public static class DataBean {
    }
}
