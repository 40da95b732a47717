package com.albeza.albeza_v2.bean;

/**
 * 换激活前查询: the reply's data (the app reads none of its fields; the reply's data object maps to it).
 */
public class BeforeTerminalChangeActiveRsBean {

    public static class DataBean {
    }
}
