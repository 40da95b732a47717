package com.albeza.albeza_v2.bean;

/**
 * Result of the check that an ID number is not already registered to another merchant (reqMerchantCheckRegistIsExclusion); only the header counts.
 */
public class CheckRegistIsExclusionInfo extends JsonHeader {
}
