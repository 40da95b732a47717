/*
 * Receives the outcome of LFCardDetector construction: success, or error with a result code.
 */
package cn.welvarex.ocr;

public interface LFSDKInitCallback {
    void success();

    void error(String code, String error);
}
