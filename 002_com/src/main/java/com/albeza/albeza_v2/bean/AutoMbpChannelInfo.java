package com.albeza.albeza_v2.bean;

/**
 * The OCR channel the server picks for card photos (reqAutoCheckGetAutoMbpChannel). Its code is
 * sent with ID and bank card uploads as ocrChannelCode.
 */
public class AutoMbpChannelInfo extends JsonHeader {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * ocr : the OCR channel code
         */
        private String ocr;

        public String getOcr() {
            return ocr;
        }

        public void setOcr(String ocr) {
            this.ocr = ocr;
        }
    }
}
