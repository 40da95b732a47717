/*
 * Immutable request built through the nested Builder; TtsPlayer routes it and TtsSegmentBuilder
 * turns it into clip names.
 */
package com.albeza.albeza_v2.tts;

import com.albeza.albeza_v2.util.FileUtils;

/**
 * tts语音封装成对象
 */
public class TtsRequest {
    private String type;
    /**
     * Already passed through FileUtils.normalizeAmount by Builder.setAmount.
     */
    private String amount;
    /**
     * Clip name appended after the amount on the path without PayInfo; null adds nothing.
     */
    private String unit;
    private boolean flag;
    /**
     * When set, TtsSegmentBuilder uses this object's amount and ignores amount and unit above.
     */
    private PayInfo info;

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getUnit() {
        return unit;
    }

    public boolean getFlag() {
        return flag;
    }

    public PayInfo getInfo() {
        return info;
    }

    /**
     * Copies the builder's current values, so changing the builder afterwards does not affect this
     * request.
     */
    public TtsRequest(Builder builder) {
        this.type = builder.type;
        this.amount = builder.amount;
        this.unit = builder.unit;
        this.flag = builder.flag;
        this.info = builder.info;
    }

    public static class Builder {
        private String type;
        private String amount;
        private String unit;
        private boolean flag;
        private PayInfo info;

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setAmount(String amount) {
            // Normalised at set time, so build() carries the normalised string.
            this.amount = FileUtils.normalizeAmount(amount);
            return this;
        }

        public Builder setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        public Builder setFlag(boolean flag) {
            this.flag = flag;
            return this;
        }

        public Builder setInfo(PayInfo info) {
            this.info = info;
            return this;
        }

        public TtsRequest build() {
            return new TtsRequest(this);
        }
    }
}
