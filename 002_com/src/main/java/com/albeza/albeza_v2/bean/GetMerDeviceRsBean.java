package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * Devices of the merchant (reqGetMerDevice): serial number and name of each.
 */
public class GetMerDeviceRsBean extends JsonHeader {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /** One device. */
    public static class BodyBean extends DeviceDetailRsBean.BodyBean.AssociatedSnListBean {

    }
}
