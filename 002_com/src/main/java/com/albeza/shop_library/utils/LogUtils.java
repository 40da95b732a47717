package com.albeza.shop_library.utils;

import com.orhanobut.logger.Logger;

/**
 * Debug logging helper.
 */
public final class LogUtils {

    private LogUtils() {
    }

    /** Logs a debug message. */
    public static void d(String msg) {
        Logger.d(msg);
    }

    /** Logs a debug message under a tag. */
    public static void d(String tag, String msg) {
        Logger.t(tag).d(msg);
    }
}
