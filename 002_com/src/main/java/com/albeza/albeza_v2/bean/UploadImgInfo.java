package com.albeza.albeza_v2.bean;

/**
 * Result of an image upload (reqUploadImageOcr): the stored file name and, for ID and bank card
 * photos, what OCR read from them.
 */
public class UploadImgInfo extends JsonHeader {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        /** Name of the file on the server. */
        private String fileName;
        /** Card number read from a bank card photo. */
        private String accountNo;
        /** ID number read from an ID card photo. */
        private String idCardNo;
        /** Name read from an ID card photo. */
        private String name;
        /** OCR channel that read the photo. */
        private String ocr;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOcr() {
            return ocr;
        }

        public void setOcr(String ocr) {
            this.ocr = ocr;
        }
    }
}
