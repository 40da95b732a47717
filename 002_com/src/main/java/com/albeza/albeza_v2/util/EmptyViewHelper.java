package com.albeza.albeza_v2.util;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * 列表的空数据占位: 无数据时用一行提示文字替换列表, 有数据时换回列表
 */
public class EmptyViewHelper {

    /** A status manager for this list whose empty layout shows the message. */
    public static StatusLayoutManager create(View content, String message) {
        TextView empty = new TextView(content.getContext());
        empty.setText(message);
        empty.setGravity(Gravity.CENTER);
        return new StatusLayoutManager.Builder(content).setEmptyLayout(empty).build();
    }
}
