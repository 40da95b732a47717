package com.albeza.albeza_v2.bean;

/**
 * 调用更新设备名称返回的bean
 *
 */
public class UpdateDeviceNameRsBean extends JsonHeader {
}
