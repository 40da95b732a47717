package com.albeza.albeza_v2.bean;

/**
 * 机具按日/月明细: the reply's data (the app reads none of its fields; the reply's data object maps to it).
 */
public class TerminalDetailDayMonthRsBean {

    public static class DataBean {
    }
}
