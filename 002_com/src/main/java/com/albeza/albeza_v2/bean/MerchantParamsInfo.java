package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * The merchant's parameters as MerchantPatamsInfoData keeps them.
 */
public class MerchantParamsInfo {

    public static class DataBean implements Serializable {
    }
}
