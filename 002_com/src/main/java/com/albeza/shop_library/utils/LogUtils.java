package com.albeza.shop_library.utils;

import android.util.Log;

/**
 * Debug log lines with a tag.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
