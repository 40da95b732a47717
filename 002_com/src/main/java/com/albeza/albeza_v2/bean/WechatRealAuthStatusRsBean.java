package com.albeza.albeza_v2.bean;

/**
 * The merchant's WeChat real-name authentication (reqWechatRealAuthStatus).
 */
public class WechatRealAuthStatusRsBean extends JsonHeader {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /** showFlag "1": show the authentication link; qrCodeUrl: the QR code picture it opens. */
    public static class BodyBean {

        private String qrCodeUrl;
        private String showFlag;

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public String getShowFlag() {
            return showFlag;
        }

        public void setShowFlag(String showFlag) {
            this.showFlag = showFlag;
        }
    }
}
