package com.albeza.albeza_v2.bean;

/**
 * 查询商户设备详情返回的bean: the merchant's device and the devices bound with it; uuid is sent back
 * to add a binding. Its body has the shape of the scanned-device reply.
 */
public class QueryMerDeviceDetailRsBean extends DeviceDetailRsBean {
}
