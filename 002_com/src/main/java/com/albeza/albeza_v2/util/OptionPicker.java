/*
 * Pops up an AlertDialog list of the options' codes and hands the tapped FieldPair to a listener.
 */
package com.albeza.albeza_v2.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.model.device.FieldPair;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list picker over FieldPair options; each row shows the pair's code (its label).
 * Usage: {@code OptionPicker.with(context).setData(list).build().show(anchor, listener)}.
 */
public class OptionPicker {

    public interface OptionSelectListener {
        void onOptionSelected(FieldPair selected);
    }

    private final Context context;
    private final List<FieldPair> data;

    /**
     * Shares the builder's list rather than copying it.
     */
    private OptionPicker(Builder builder) {
        this.context = builder.context;
        this.data = builder.data;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Shows the options for the clicked view; the picked pair goes to the listener. */
    public void show(View anchor, final OptionSelectListener listener) {
        // Row i shows data.get(i).getCode(), so the index the dialog reports maps straight back to
        // the pair at that position.
        String[] labels = new String[data.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = data.get(i).getCode();
        }
        // Each call builds and shows a new dialog; a tap reports the row and the dialog closes.
        new AlertDialog.Builder(context)
                .setItems(labels, (dialog, which) -> listener.onOptionSelected(data.get(which)))
                .show();
    }

    public static class Builder {
        private final Context context;
        /**
         * Empty unless setData is called, so showing without data gives an empty list.
         */
        private List<FieldPair> data = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<FieldPair> data) {
            this.data = data;
            return this;
        }

        public OptionPicker build() {
            return new OptionPicker(this);
        }
    }
}
