package com.albeza.albeza_v2.bean;

/**
 * 机具总台数: the reply's data (the app reads none of its fields; the reply's data object maps to it).
 */
public class ShowTerminalNumRsBean {

    public static class DataBean {
    }
}
