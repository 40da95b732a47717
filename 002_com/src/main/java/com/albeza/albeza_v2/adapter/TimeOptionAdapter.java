/*
 * Adds nothing to OptionGridAdapter; it only gives the same single-selection grid a type of its
 * own.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.AutoSelectItem;

import java.util.List;

/**
 * Single-choice grid of time shortcuts (today, yesterday, ...).
 */
public class TimeOptionAdapter extends OptionGridAdapter {

    public TimeOptionAdapter(Context context, List<AutoSelectItem> items) {
        super(context, items);
    }
}
