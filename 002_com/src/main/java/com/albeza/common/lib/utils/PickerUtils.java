/*
 * Opens the platform date and time dialogs, or TimePickerView3, and hands the picked moment to the
 * caller's listener as a Date; it also formats dates in a fixed locale. Each show method builds
 * its own Calendar, so no state is shared between dialogs.
 */
package com.albeza.common.lib.utils;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import com.albeza.common.lib.view.OnTimeSelectListener3;
import com.albeza.common.lib.view.TimePickerView3;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time pickers for the filter panels, and date formatting.
 */
public final class PickerUtils {

    private PickerUtils() {
    }

    /** Picks a day (time 00:00:00). */
    public static void showDatePicker(Context context, final OnTimeSelectListener listener) {
        final Calendar calendar = Calendar.getInstance();
        // DatePickerDialog reports a 0-based month, which Calendar.set takes as is, so no
        // adjustment is needed.
        new DatePickerDialog(context, (picker, year, month, day) -> {
            calendar.set(year, month, day, 0, 0, 0);
            // Clearing milliseconds as well makes two picks of the same day give equal Dates.
            calendar.set(Calendar.MILLISECOND, 0);
            // The second argument of onTimeSelect is passed as null because no view is involved.
            listener.onTimeSelect(calendar.getTime(), null);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Picks the day of a time range's end (time 00:00:00), as showDatePicker. */
    public static void showTimePicker(Context context, OnTimeSelectListener listener) {
        // Since it only delegates, the end day also comes back at 00:00:00, not at the end of that
        // day.
        showDatePicker(context, listener);
    }

    /** Picks a day, then the hour and minute of it. */
    public static void showDateTimePicker(final Context context, final OnTimeSelectListener listener) {
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, (picker, year, month, day) -> {
            // Only the date is set here; the current time remains until the time dialog overwrites
            // hour and minute.
            calendar.set(year, month, day);
            new TimePickerDialog(context, (timePicker, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                listener.onTimeSelect(calendar.getTime(), null);
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Picks a day (index 0) or a month (index 1). */
    public static void showDayOrMonthPicker(Context context, OnTimeSelectListener3 listener) {
        new TimePickerView3(context, listener).show();
    }

    public static String formatDate(Date date, String pattern) {
        // Locale.CHINA fixes month and weekday names regardless of the device language.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
