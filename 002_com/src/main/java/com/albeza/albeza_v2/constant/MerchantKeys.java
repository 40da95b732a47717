/*
 * String keys for storing and passing merchant data. KEY_ entries name whole merchant records or
 * their sections, each holding text equal to its field name. A second group holds lower-case or
 * camelCase keys for the merchant phone, a file path, an image file, a file name and the merchant
 * type.
 */
package com.albeza.albeza_v2.constant;

/**
 * 商户信息
 */
public class MerchantKeys {
    public static final String KEY_PAPERS_FILE = "KEY_PAPERS_FILE";//证件照文件夹
    public static final String KEY_BASIC_INFO = "KEY_BASIC_INFO";//基础信息
    public static final String KEY_BUSINESS_INFO = "KEY_BUSINESS_INFO";//商户信息
    public static final String KEY_SETTLE_INFO = "KEY_SETTLE_INFO";//结算信息
    /**
     * The rate and quota keys follow the same rule as the keys above, with each string equal to
     * its field name.
     */
    public static final String KEY_SERVICE_RATE = "KEY_SERVICE_RATE";
    public static final String KEY_SERVICE_QUOTA = "KEY_SERVICE_QUOTA";


    public static final String KEY_MER_INFO = "KEY_MER_INFO";//整个商户信息
    public static final String KEY_MER_CARD_INFO = "KEY_MER_CARD_INFO";//银行卡信息
    public static final String KEY_SERVICE_INFO = "KEY_SERVICE_INFO";//功能服务信息


    /**
     * Unlike the KEY_ group, these texts differ in style from their field names, so callers rely
     * on the stored text, which is matched case-sensitively.
     */
    public static final String insertMerchantPhone = "insert_merchant_phone";
    public static final String filePath = "filePath";
    public static final String imgFile = "imgFile";
    public static final String fileName = "fileName";
    public static final String merType = "mer_type";
}
