package com.albeza.common.lib.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Calendar;

/**
 * Date picker that lets the user pick either a whole day or a whole month. Picking a date gives a
 * day (index 0); the "按月" button gives the month of the shown date (index 1).
 */
public class TimePickerView3 {
    private final DatePickerDialog dialog;

    public TimePickerView3(Context context, final OnTimeSelectListener3 listener) {
        final Calendar calendar = Calendar.getInstance();
        dialog = new DatePickerDialog(context, (picker, year, month, day) -> {
            calendar.set(year, month, day, 0, 0, 0);
            listener.onTimeSelect(0, calendar.getTime(), this);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "按月", (d, which) -> {
            calendar.set(dialog.getDatePicker().getYear(), dialog.getDatePicker().getMonth(), 1, 0, 0, 0);
            listener.onTimeSelect(1, calendar.getTime(), this);
        });
    }

    public void show() {
        dialog.show();
    }
}
