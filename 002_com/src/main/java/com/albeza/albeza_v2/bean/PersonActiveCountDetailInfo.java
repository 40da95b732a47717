package com.albeza.albeza_v2.bean;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class PersonActiveCountDetailInfo {

    public static class Data {
        private String activeTime;
        private String hardwareModel;
        private String sn;
        public String getActiveTime() { return activeTime; }
        public void setActiveTime(String activeTime) { this.activeTime = activeTime; }
        public String getHardwareModel() { return hardwareModel; }
        public void setHardwareModel(String hardwareModel) { this.hardwareModel = hardwareModel; }
        public String getSn() { return sn; }
        public void setSn(String sn) { this.sn = sn; }
    }
}
