package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * The profit types of the data-count screens (reqDataCountProfitTypeList). No screen reads its fields yet.
 */
public class MyProfitTypeListInfo implements Serializable {

    public static class Data implements Serializable {

    }
}
