package com.albeza.common.lib.view._tab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.common.lib.view._tab.listener.OnTabSelectListener;

/**
 * A row of tab titles with no pager: tapping a title selects and highlights it and reports it to
 * the listener (a selected title tapped again is reported as reselected).
 */
public class CommonTabLayout extends LinearLayout {

    private OnTabSelectListener listener;
    private int current;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** One tab per title. */
    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; titles != null && i < titles.length; i++) {
            final int position = i;
            TextView tab = newTab(getContext(), titles[i]);
            tab.setOnClickListener(v -> {
                if (listener == null) {
                    setCurrentTab(position);
                } else if (position == current) {
                    listener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    listener.onTabSelect(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setCurrentTab(current);
    }

    public void setCurrentTab(int position) {
        current = position;
        highlight(this, current);
    }

    /** A tab title, as the tab rows show it. */
    static TextView newTab(Context context, CharSequence title) {
        TextView tab = new TextView(context);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, 24, 0, 24);
        return tab;
    }

    /** The row's selected title in blue, the others grey. */
    static void highlight(LinearLayout row, int current) {
        for (int i = 0; i < row.getChildCount(); i++) {
            ((TextView) row.getChildAt(i)).setTextColor(i == current ? Color.parseColor("#3F7CF6") : Color.DKGRAY);
        }
    }

    public int getCurrentTab() {
        return current;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
