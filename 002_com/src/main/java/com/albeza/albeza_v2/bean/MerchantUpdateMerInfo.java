package com.albeza.albeza_v2.bean;

/**
 * Result of submitting corrected merchant data (reqMerchantUpdateMerInfo); only the header counts.
 */
public class MerchantUpdateMerInfo extends JsonHeader {
}
