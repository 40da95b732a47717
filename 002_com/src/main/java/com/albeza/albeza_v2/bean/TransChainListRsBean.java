package com.albeza.albeza_v2.bean;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class TransChainListRsBean {

    public static class DataBean extends AccountChainListRsBean.DataBean {
    }
}
