package com.albeza.albeza_v2.bean;

/**
 * Result of the check that the ID holder's age is within the allowed range (reqMerchantRegAgeScope); only the header counts.
 */
public class RegAgeScopeInfo extends JsonHeader {
}
