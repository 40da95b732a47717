package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * A site message (a fund change): its content (HTML), when it was made and whether it was read
 * ("1").
 */
public class StationMessageInfoListRsBean {

    public static class DataBean implements Serializable {
        private String content;
        private String createTime;
        private String readStatus;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReadStatus() {
            return readStatus;
        }
    }
}
