/*
 * Checks, under Robolectric, the error callbacks that the card detectors give when they cannot
 * start: one detector is built with appId cleared and before LFCardOcr.init, then two are built
 * after init. The callback turns each success or error into one string in a list, so the single
 * assertion checks both the messages and their order.
 */
package cn.welvarex.ocr;

import android.content.Context;

import cn.welvarex.ocr.bankcard.LFBankCardDetector;
import cn.welvarex.ocr.idcard.LFIDCardDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Job 1: init, then a detector; here its model (assets/ocr.model) is missing. */
@RunWith(RobolectricTestRunner.class)
public class CardOcrInitJobTest {

    @Test
    public void detectorsReportWhyTheyCannotStart() {
        Context context = RuntimeEnvironment.getApplication();
        final List<String> calls = new ArrayList<>();
        LFSDKInitCallback callback = new LFSDKInitCallback() {
            @Override
            public void success() {
                calls.add("success");
            }

            @Override
            public void error(String code, String error) {
                calls.add(code + " " + error);
            }
        };
        // appId is static, so it is cleared here; otherwise a value set by an earlier test in the
        // same JVM would reach the first detector.
        LFCardOcr.appId = null;
        new LFIDCardDetector(context, callback);
        // After init the error code stays 21 but the message changes, for the bank card detector
        // and then the ID card one.
        LFCardOcr.init(context, "app-1");
        new LFBankCardDetector(context, callback);
        new LFIDCardDetector(context, callback);
        assertEquals(Arrays.asList("21 未设置appId", "21 sdk初始化失败", "21 sdk初始化失败"), calls);
    }
}
