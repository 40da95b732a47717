package cn.welvarex.utils;

import android.util.Log;

/**
 * The SDK's log, under one tag unless a tag is given.
 */
public class LFLog {
    private static final String TAG = "LFCardOcr";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
