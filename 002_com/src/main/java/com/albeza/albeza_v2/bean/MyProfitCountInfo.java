package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * One page of profit counts (reqMyProfitCountList). No screen reads its fields yet.
 */
public class MyProfitCountInfo implements Serializable {

    public static class Data implements Serializable {

    }
}
