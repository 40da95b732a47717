package com.albeza.common.lib.view;

import java.util.Date;

/**
 * Result of the day-or-month picker: index 0 means a day was picked, 1 a month.
 */
public interface OnTimeSelectListener3 {
    void onTimeSelect(int index, Date date, TimePickerView3 view);
}
