package com.albeza.albeza_v2.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers. Day values are "yyyy-MM-dd" in the device's time zone.
 */
public class DateUtil {

    private static final String DAY = "yyyy-MM-dd";

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Milliseconds since the epoch as text of the pattern. */
    public static String formatDate(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /** Milliseconds since the epoch as "yyyy-MM-dd". */
    public static String formatDate(long millis) {
        return formatDate(millis, DAY);
    }

    /** Start of the day given as "yyyy-MM-dd". */
    public static Date parseDate(String day) {
        try {
            return new SimpleDateFormat(DAY, Locale.CHINA).parse(day);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a yyyy-MM-dd date: " + day, e);
        }
    }

    /**
     * Whether two times of the same pattern ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") fall on
     * different calendar days.
     */
    public static boolean isDifferentDay(String time1, String time2) {
        return !time1.substring(0, DAY.length()).equals(time2.substring(0, DAY.length()));
    }

    public static String getToday() {
        return ago(Calendar.DAY_OF_MONTH, 0);
    }

    public static String getYesterday() {
        return ago(Calendar.DAY_OF_MONTH, 1);
    }

    public static String getSevenDaysAgo() {
        return ago(Calendar.DAY_OF_MONTH, 7);
    }

    public static String getThirtyDaysAgo() {
        return ago(Calendar.DAY_OF_MONTH, 30);
    }

    public static String getOneMonthAgo() {
        return ago(Calendar.MONTH, 1);
    }

    public static String getThreeMonthsAgo() {
        return ago(Calendar.MONTH, 3);
    }

    private static String ago(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, -amount);
        return format(calendar.getTime(), DAY);
    }
}
