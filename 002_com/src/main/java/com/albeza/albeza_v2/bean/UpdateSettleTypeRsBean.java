package com.albeza.albeza_v2.bean;

/**
 * 调用 更新结算方式返回的bean
 *
 */
public class UpdateSettleTypeRsBean extends JsonHeader {
}
