package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.AutoSelectItem;

import java.util.List;

/**
 * Single-choice grid of settlement options (settle type, status, ...).
 */
public class SettleOptionAdapter extends OptionGridAdapter {

    public SettleOptionAdapter(Context context, List<AutoSelectItem> items) {
        super(context, items);
    }
}
