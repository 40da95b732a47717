package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * One page of profit details (reqMyProfitDetails). No screen reads its fields yet.
 */
public class MyProfitDetailsInfo implements Serializable {

    public static class Data implements Serializable {

    }
}
