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
}
