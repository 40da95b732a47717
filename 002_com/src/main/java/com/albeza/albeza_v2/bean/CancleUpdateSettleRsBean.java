package com.albeza.albeza_v2.bean;

/**
 * 取消结算信息修改返回的bean (header only)
 */
public class CancleUpdateSettleRsBean extends JsonHeader {
}
