/*
 * Holds the merchant's device list. The reply's body is a list with one entry per device, each
 * giving a serial number, a terminal id, a type code and name, a picture URL and two voice flags.
 * Every field is a string with a getter and a setter.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 查询商户设备列表返回的bean: one body entry per device (type 104 code plate, 105 cloud trumpet,
 * 106 cloud speaker).
 */
public class QueryDeviceInfoListRsBean extends JsonHeader {

    /**
     * Null when the reply has no body, so a caller checks it before iterating; an empty list means
     * the merchant has no devices.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * Serializable, so one device entry can be passed alone to another screen in a Bundle or
     * Intent.
     */
    public static class BodyBean implements Serializable {
        private String sn;
        private String terId;
        /**
         * A string, so type codes are compared as text, e.g. "105".equals(getDeviceType()), not as
         * numbers.
         */
        private String deviceType;
        private String deviceTypeName;
        private String deviceName;
        private String devicePicUrl;
        /** "1" when the payment-success voice is on. */
        private String successFlag;
        /** "1" when the anti-evasion (防逃单) voice is on. */
        private String failFlag;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getTerId() {
            return terId;
        }

        public void setTerId(String terId) {
            this.terId = terId;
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

        public String getSuccessFlag() {
            return successFlag;
        }

        /**
         * Changes the flag only on the entry held in memory; nothing here sends the change to the
         * server.
         */
        public void setSuccessFlag(String successFlag) {
            this.successFlag = successFlag;
        }

        public String getFailFlag() {
            return failFlag;
        }

        public void setFailFlag(String failFlag) {
            this.failFlag = failFlag;
        }
    }
}
