package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * The header every merchant (NPOS) response starts with:
 * {"header":{"errMsg":"请求成功","error":"00","succeed":true}, "body": ...}. Response beans extend
 * it and add their own body.
 */
public class JsonHeader implements Serializable {

    private HeaderEntity header;

    public HeaderEntity getHeader() {
        return header;
    }

    public void setHeader(HeaderEntity header) {
        this.header = header;
    }

    public static class HeaderEntity implements Serializable {
        /**
         * errMsg : 请求成功
         * error : 00
         * succeed : true
         */
        private String errMsg;
        private String error;
        private boolean succeed;

        public String getErrMsg() {
            return errMsg;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public boolean getSucceed() {
            return succeed;
        }

        public void setSucceed(boolean succeed) {
            this.succeed = succeed;
        }
    }
}
