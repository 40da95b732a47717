package com.albeza.albeza_v2.util;

/**
 * File and text helpers.
 */
public class FileUtils {

    /** The amount as it is spoken: plain digits without trailing zeros ("1000.00" gives "1000"). */
    public static String normalizeAmount(String amount) {
        return MoneyUtils.formatAmount(amount);
    }
}
