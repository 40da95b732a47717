package cn.welvarex.utils;

import android.util.Log;

/**
 * Debug messages of the bank-card detector.
 */
public class LogDebug {
    private static final String TAG = "LFCardOcr";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
