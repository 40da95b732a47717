package com.albeza.albeza_v2.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money amounts held as decimal strings: products, display with two decimals, and the plain
 * number behind a displayed amount.
 */
public class AmountUtils {

    /** The product of two decimal strings at the given scale, e.g. ("3", "19.90", 2) gives "59.70". */
    public static String multiply(String a, String b, int scale) {
        return new BigDecimal(normalizeAmount(a)).multiply(new BigDecimal(normalizeAmount(b)))
                .setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }


    /** The plain number of an amount as shown: grouping commas and spaces go, and empty is "0". */
    public static String normalizeAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0";
        }
        String plain = amount.replace(",", "").trim();
        return plain.isEmpty() ? "0" : plain;
    }

    /** The amount with two decimals, e.g. "1200" gives "1200.00". */
    public static String formatAmount(String amount) {
        return new BigDecimal(normalizeAmount(amount)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
