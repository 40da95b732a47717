package com.albeza.albeza_v2.bean;

/**
 * Result of checking a new merchant's name (reqMerchantCheckMerName): the header says whether the
 * name may be used, and why not.
 */
public class CheckMerchantNameInfo extends JsonHeader {
}
