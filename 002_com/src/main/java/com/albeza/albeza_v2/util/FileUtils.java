package com.albeza.albeza_v2.util;

import android.text.TextUtils;

import java.io.File;

/**
 * File and text helpers.
 */
public class FileUtils {

    /** Whether a file exists at this path (an empty path has none). */
    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** Whether the text has something in it. */
    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /** The amount as it is spoken: plain digits without trailing zeros ("1000.00" gives "1000"). */
    public static String normalizeAmount(String amount) {
        return MoneyUtils.formatAmount(amount);
    }
}
