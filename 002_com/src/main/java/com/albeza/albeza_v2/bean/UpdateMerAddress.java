package com.albeza.albeza_v2.bean;

/**
 * Reply to a business-address change (header only).
 */
public class UpdateMerAddress extends JsonHeader {
}
