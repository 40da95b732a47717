/*
 * Adds nothing to OptionGridAdapter; it only gives the same single-selection grid a type of its
 * own.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.AutoSelectItem;

import java.util.List;

/**
 * Single-choice grid of options (device models, status, ...).
 */
public class SingleChoiceAdapter extends OptionGridAdapter {

    public SingleChoiceAdapter(Context context, List<AutoSelectItem> items) {
        super(context, items);
    }
}
