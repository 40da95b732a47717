package com.albeza.albeza_v2.bean;

/**
 * The exParams of a payment push: success or cancel (pushType), the channel (transType), whether
 * to announce it (broadcastStatus "1"), the amount and an optional recorded announcement URL.
 */
public class JPushMpRsBean {

    private String pushType;
    private String transType;
    private String broadcastStatus;
    private String transAmount;
    private String audioUrl;

    public String getPushType() {
        return pushType;
    }

    public String getTransType() {
        return transType;
    }

    public String getBroadcastStatus() {
        return broadcastStatus;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public String getAudioUrl() {
        return audioUrl;
    }
}
