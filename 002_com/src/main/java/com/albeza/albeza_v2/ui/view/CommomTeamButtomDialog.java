/*
 * Each show() builds a new dialog from a layout the caller gives, with bottom gravity. It adds one
 * centred text row per FieldPair, showing the pair's code, into that layout's ll_dialog_list.
 * Callers chain with(), setView(), setSelectDatas() and an optional listener, then call show().
 * The layout given to setView must contain a LinearLayout with the id ll_dialog_list. A tap passes
 * the pair to the listener and then dismisses the dialog.
 */
package com.albeza.albeza_v2.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.albeza_v2.model.device.FieldPair;
import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog at the bottom of the screen listing options (their codes); tapping one reports it and
 * closes the dialog.
 */
public class CommomTeamButtomDialog {

    private final Context context;
    private int layoutId;
    /**
     * Empty by default, so show() with no data gives a dialog with no rows. setSelectDatas stores
     * the caller's list itself, not a copy.
     */
    private List<FieldPair> datas = new ArrayList<>();
    private OnDataSelectedListener listener;

    private CommomTeamButtomDialog(Context context) {
        this.context = context;
    }

    public static CommomTeamButtomDialog with(Context context) {
        return new CommomTeamButtomDialog(context);
    }

    public CommomTeamButtomDialog setView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public CommomTeamButtomDialog setSelectDatas(List<FieldPair> datas) {
        this.datas = datas;
        return this;
    }

    public CommomTeamButtomDialog setDataSelectedListener(OnDataSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        // A new Dialog is created on every call, so each show() returns a separate dialog.
        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(layoutId, null, false);
        LinearLayout list = view.findViewById(R.id.ll_dialog_list);
        for (final FieldPair pair : datas) {
            TextView item = new TextView(context);
            item.setText(pair.getCode());
            item.setGravity(Gravity.CENTER);
            // The padding is 30 pixels top and bottom, not scaled by density.
            item.setPadding(0, 30, 0, 30);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelected(pair);
                }
                // The listener is told of the choice before the dialog is dismissed.
                dialog.dismiss();
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialog.setContentView(view);
        // getWindow can return null. Bottom gravity is then not applied.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.show();
        return dialog;
    }

    public interface OnDataSelectedListener {
        void onSelected(FieldPair fieldPair);
    }
}
