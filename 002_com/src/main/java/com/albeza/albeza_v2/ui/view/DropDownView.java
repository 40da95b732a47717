/*
 * A frame holding one panel view that switches between hidden and shown. It tells an optional
 * listener about each switch.
 */
package com.albeza.albeza_v2.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Panel that drops down over the screen content: holds one expanded view (a filter panel) and is
 * hidden while collapsed.
 */
public class DropDownView extends FrameLayout {

    public interface DropDownListener {
        void onExpandDropDown();

        void onCollapseDropDown();
    }

    /**
     * Changed only by expandDropDown and collapseDropDown. It does not follow visibility set by
     * other means.
     */
    private boolean expanded;
    private DropDownListener dropDownListener;

    public DropDownView(Context context) {
        this(context, null);
    }

    public DropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts collapsed: hidden, with expanded false.
        setVisibility(GONE);
    }

    /** Replaces the panel shown when expanded. */
    public void setExpandedView(View view) {
        // Only one panel is kept, so any previous panel is removed first.
        removeAllViews();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDropDownListener(DropDownListener listener) {
        this.dropDownListener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expandDropDown() {
        expanded = true;
        setVisibility(VISIBLE);
        // Called on every expand, whether or not the panel was already expanded.
        if (dropDownListener != null) dropDownListener.onExpandDropDown();
    }

    public void collapseDropDown() {
        expanded = false;
        setVisibility(GONE);
        // Called on every collapse, whether or not the panel was already collapsed.
        if (dropDownListener != null) dropDownListener.onCollapseDropDown();
    }
}
