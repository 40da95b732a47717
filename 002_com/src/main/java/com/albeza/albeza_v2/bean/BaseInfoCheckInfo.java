package com.albeza.albeza_v2.bean;

/**
 * Result of the identity and settlement card check (reqMerchantBaseInfoCheck); only the header counts.
 */
public class BaseInfoCheckInfo extends JsonHeader {
}
