package com.albeza.albeza_v2.util;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * Attaches an "empty" state to a list: the returned manager shows the message in the list's place.
 */
public class EmptyViewHelper {

    public static StatusLayoutManager bind(View contentView, String message) {
        TextView emptyView = new TextView(contentView.getContext());
        emptyView.setText(message);
        emptyView.setGravity(Gravity.CENTER);
        return new StatusLayoutManager.Builder(contentView)
                .setEmptyLayout(emptyView)
                .build();
    }
}
