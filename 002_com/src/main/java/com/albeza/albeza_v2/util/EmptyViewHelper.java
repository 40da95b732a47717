package com.albeza.albeza_v2.util;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * Puts an empty-state message ("暂无数据~") in place of a list when it has nothing to show.
 */
public class EmptyViewHelper {

    public static StatusLayoutManager create(View content, String emptyText) {
        TextView empty = new TextView(content.getContext());
        empty.setText(emptyText);
        empty.setGravity(Gravity.CENTER);
        return new StatusLayoutManager.Builder(content).setEmptyLayout(empty).build();
    }
}
