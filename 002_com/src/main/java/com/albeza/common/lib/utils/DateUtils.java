package com.albeza.common.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates as text.
 */
public class DateUtils {

    /** Today moved by dayOffset days and monthOffset months, in this pattern (e.g. "yy/MM/dd"). */
    public static String getFormattedDate(int dayOffset, int monthOffset, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, monthOffset);
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }
}
