package com.albeza.albeza_v2.bean;

/**
 * The shipping settings for sending terminals out: the most serial numbers one delivery takes.
 */
public class GetTranslateParamInfo {

    public static class DataBean {
        private int maxNum;

        public int getMaxNum() {
            return maxNum;
        }
    }
}
