package com.albeza.albeza_v2.bean;

/**
 * 机具交易详情: the reply's data (the app reads none of its fields; the reply's data object maps to it).
 */
public class MacTransDetInfo {

    public static class DataBean {
    }
}
