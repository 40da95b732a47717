package com.albeza.albeza_v2.bean;

/**
 * 绑定设备返回的bean: only the header (succeed, errMsg) is read.
 */
public class BindDeviceRsBean extends JsonHeader {
}
