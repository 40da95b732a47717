// Stand-in for Android-PickerView (com.contrarywind): not served by any registry; only the members the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Called with the date the user picked and the view that was clicked (may be null).
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
