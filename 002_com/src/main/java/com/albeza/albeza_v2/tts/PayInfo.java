/*
 * Mutable holder for one payment notification, read by TtsSegmentBuilder to pick voice clips and
 * by TtsPlayer to decide whether to play a URI instead.
 */
package com.albeza.albeza_v2.tts;

public class PayInfo {

    /**
     * Compared against transSuccess and transCancel; any other value adds no prefix or unit clip.
     */
    private String status;
    private String channel;
    private String extra;
    /**
     * When non-empty, TtsPlayer plays it as a media URI instead of building clips from the other
     * fields.
     */
    private String payload;
    private String amount;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
