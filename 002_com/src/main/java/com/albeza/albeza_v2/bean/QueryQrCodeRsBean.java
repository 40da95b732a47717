package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * 查询设备收款码返回的bean: body.codeUrl is the content of the collection QR code; sn is filled in by
 * the app with the device the code was asked for.
 */
public class QueryQrCodeRsBean extends JsonHeader {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {
        private String codeUrl;
        private String sn;

        public String getCodeUrl() {
            return codeUrl;
        }

        public void setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }
    }
}
