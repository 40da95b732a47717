package com.albeza.albeza_v2.bean;

/**
 * 调用解绑的返回bean
 *
 */
public class UnbindDeviceRsBean extends JsonHeader {
}
