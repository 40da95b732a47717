package com.albeza.albeza_v2.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts (yuan, as the backend sends them) as text.
 */
public class MoneyUtils {

    /** Two decimals, e.g. "1234.5" gives "1234.50"; empty or not a number gives "0.00". */
    public static String formatMoney(String amount) {
        return toDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Two decimals of an amount the backend sent as a number, e.g. 12.5 gives "12.50". */
    public static String formatMoney(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Two decimals of a day's total, e.g. 12.5 gives "12.50"; null gives "0.00". */
    public static String formatMoney(BigDecimal amount) {
        return amount == null ? "0.00" : amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Without trailing zeros of an amount sent as a number, e.g. 99.5 gives "99.5". */
    public static String formatAmount(double amount) {
        return formatAmount(String.valueOf(amount));
    }

    /** Without trailing zeros, e.g. "1000.00" gives "1000" and "99.50" gives "99.5". */
    public static String formatAmount(String amount) {
        BigDecimal value = toDecimal(amount).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return value.signum() == 0 ? "0" : value.toPlainString();
    }

    private static BigDecimal toDecimal(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(amount.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** a - b with two decimals, e.g. "10" and "2.5" give "7.50". */
    public static String subtractAmounts(String a, String b) {
        return toDecimal(a).subtract(toDecimal(b)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** a + b with two decimals. */
    public static String addAmounts(String a, String b) {
        return toDecimal(a).add(toDecimal(b)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The fee of an amount at a rate given as a fraction, rounded half up to two decimals: "100" at "0.006" gives "0.60". */
    public static String calculateFee(String amount, String rate) {
        return toDecimal(amount).multiply(toDecimal(rate)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A percentage without trailing zeros, e.g. 0.6000000000000001 gives "0.6". */
    public static String formatPercent(double percent) {
        BigDecimal value = BigDecimal.valueOf(percent).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
        return value.signum() == 0 ? "0" : value.toPlainString();
    }

    /**
     * The number an amount string holds; empty or unreadable is 0. The code also calls this
     * toDouble, parseMoney and parseDouble; those callers use this name.
     */
    public static double parseAmount(String amount) {
        return toDecimal(amount).doubleValue();
    }

    /** An amount already held as a number. */
    public static double parseAmount(double amount) {
        return amount;
    }
}
