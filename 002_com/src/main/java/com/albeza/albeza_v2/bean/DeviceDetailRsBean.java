/*
 * Models the device-detail reply after a scan: the JsonHeader fields plus a body that names the
 * scanned device, its type and picture, and the devices it may be linked with. Only BodyBean and
 * its entries implement Serializable here, so the body can be written into a Bundle or Intent
 * extra on its own.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 查询设备详情(扫码后)返回的bean: the scanned device and the devices it can be bound with.
 */
public class DeviceDetailRsBean extends JsonHeader {

    /**
     * Stays null when the reply has no body, so callers need a null check before reading the
     * device.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {
        private String sn;
        private String uuid;
        /**
         * The type is kept as text, so checks such as the code-plate type 104 are string
         * comparisons.
         */
        private String deviceType;
        private String deviceTypeName;
        private String deviceName;
        private String devicePicUrl;
        /** Code plates and other devices that can be associated with this one. */
        private List<AssociatedSnListBean> associatedSnList;
        /** Cloud trumpets that can be associated with a code plate (type 104). */
        private List<AssociatedSnListBean> trumpetSnList;
        /** Cloud speakers that can be associated with a code plate (type 104). */
        private List<AssociatedSnListBean> speakerSnList;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDevicePicUrl() {
            return devicePicUrl;
        }

        public void setDevicePicUrl(String devicePicUrl) {
            this.devicePicUrl = devicePicUrl;
        }

        /**
         * Returns the list object itself, so edits by a caller change this bean; it is null when
         * the reply omits the key.
         */
        public List<AssociatedSnListBean> getAssociatedSnList() {
            return associatedSnList;
        }

        public void setAssociatedSnList(List<AssociatedSnListBean> associatedSnList) {
            this.associatedSnList = associatedSnList;
        }

        public List<AssociatedSnListBean> getTrumpetSnList() {
            return trumpetSnList;
        }

        public void setTrumpetSnList(List<AssociatedSnListBean> trumpetSnList) {
            this.trumpetSnList = trumpetSnList;
        }

        public List<AssociatedSnListBean> getSpeakerSnList() {
            return speakerSnList;
        }

        public void setSpeakerSnList(List<AssociatedSnListBean> speakerSnList) {
            this.speakerSnList = speakerSnList;
        }

        /**
         * Shared shape for a linkable device: GetMerDeviceRsBean.BodyBean extends it, so a field
         * added here also appears in each merchant-device entry and is serialized with it.
         */
        public static class AssociatedSnListBean implements Serializable {
            private String sn;
            private String deviceName;

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }
        }
    }
}
