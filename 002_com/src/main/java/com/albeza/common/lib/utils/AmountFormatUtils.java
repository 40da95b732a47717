package com.albeza.common.lib.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Amounts for display: the integer digits of the first number in the text are grouped by
 * thousands ("12345.6元" gives "12,345.6元"); the rest of the text stays as it is.
 */
public final class AmountFormatUtils {

    private static final Pattern NUMBER = Pattern.compile("(-?)(\\d+)");

    private AmountFormatUtils() {
    }

    public static String format(String amount) {
        if (amount == null) {
            return "";
        }
        Matcher m = NUMBER.matcher(amount);
        if (!m.find()) {
            return amount;
        }
        StringBuilder digits = new StringBuilder(m.group(2));
        for (int i = digits.length() - 3; i > 0; i -= 3) {
            digits.insert(i, ',');
        }
        return amount.substring(0, m.start()) + m.group(1) + digits + amount.substring(m.end());
    }
}
