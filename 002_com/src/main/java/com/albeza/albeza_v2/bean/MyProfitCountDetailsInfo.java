package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * The details of one profit count (reqMyProfitCountListDetails). No screen reads its fields yet.
 */
public class MyProfitCountDetailsInfo implements Serializable {

    public static class Data implements Serializable {

    }
}
