/*
 * Shows a full-width menu pinned to the bottom of the screen. Entries added with addSheetItem are
 * numbered from 1 in the order they were added. A tap closes the menu and passes that number to
 * the entry's own listener. builder() must run first, because it creates the dialog and the
 * container the rows go into. Entries are only stored until show(), which turns them into rows. So
 * items added after builder() and before show() all appear, whatever setters come between.
 */
package com.albeza.albeza_v2.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选项菜单: 依次添加的选项从 1 开始编号, 点击后关闭菜单并回调该编号; 最下方为取消
 */
public class ActionSheetDialog {

    private final Context context;
    private Dialog dialog;
    private LinearLayout contentLayout;
    /**
     * Parallel to itemListeners: index i in both lists describes the same entry. addSheetItem
     * keeps them aligned by adding to both together.
     */
    private final List<String> itemNames = new ArrayList<>();
    private final List<OnSheetItemClickListener> itemListeners = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_action_sheet, null);
        contentLayout = view.findViewById(R.id.ll_sheet_content);
        view.findViewById(R.id.tv_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, OnSheetItemClickListener listener) {
        itemNames.add(name);
        itemListeners.add(listener);
        return this;
    }

    public void show() {
        // Clears the rows from an earlier show(), so showing again rebuilds from the lists instead
        // of adding a second copy of every entry.
        contentLayout.removeAllViews();
        for (int i = 0; i < itemNames.size(); i++) {
            // Numbering starts at 1: the first entry added reports 1 and the third reports 3.
            final int which = i + 1;
            final OnSheetItemClickListener listener = itemListeners.get(i);
            // Inflated against contentLayout with attachToRoot false, so the row gets that
            // container's layout parameters but is added explicitly below.
            TextView item = (TextView) LayoutInflater.from(context)
                    .inflate(R.layout.item_action_sheet, contentLayout, false);
            item.setText(itemNames.get(i));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // A null listener is allowed. The entry then only closes the menu.
                    if (listener != null) listener.onClick(which);
                }
            });
            contentLayout.addView(item);
        }
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
