package com.albeza.albeza_v2.bean;

/**
 * Reply of the common file upload (reqCommonUploadFile): the Result's data names the stored file.
 */
public class CommonUploadFileInfo {

    public static class Data {
        private String fileName;

        public String getFileName() {
            return fileName;
        }
    }
}
