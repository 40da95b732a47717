package com.albeza.common.lib.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers for screens drawn under a transparent status bar.
 */
public class ImmersiveUtils {

    /** Lets the content's first child keep clear of the system bars by fitting them. */
    public static void adjustContentView(View contentView) {
        if (contentView instanceof ViewGroup && ((ViewGroup) contentView).getChildCount() > 0) {
            View child = ((ViewGroup) contentView).getChildAt(0);
            child.setFitsSystemWindows(true);
        }
    }
}
