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

    /** The header's errMsg, error and succeed, as the settlement and record replies read it; getSucceed() reads succeed. */
    public static class HeaderEntity extends RecordInfo.HeaderBean {
        public boolean getSucceed() {
            return isSucceed();
        }
    }
}
