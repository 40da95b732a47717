/*
 * Static global setup: init stores the context and the appId that LFCardDetector requires, and the
 * two setters forward to LFCardDetector's static thresholds, affecting every detector.
 */
package cn.welvarex.ocr;

import android.content.Context;

public class LFCardOcr {
    public static String SDK_VERSION = "7.2.0";
    public static String appId;
    public static Context context;
    public static String token;


    public static void init(Context context, String appId) {
        LFCardOcr.context = context;
        LFCardOcr.appId = appId;
    }

    public static void setBlurThreshold(double threshold) {
        LFCardDetector.setBlurThreshold(threshold);
    }

    public static void setMinScore(float minScore) {
        LFCardDetector.setMinScore(minScore);
    }
}
