package com.albeza.common.lib.view._tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.albeza.common.lib.view._tab.listener.OnTabSelectListener;

/**
 * A row of tab titles taken from a ViewPager's adapter: tapping a title shows its page, and the
 * selected title is highlighted and reported to the listener.
 */
public class SlidingTabLayout extends LinearLayout {

    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int current;
    private float tabWidthDp;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager vp) {
        if (viewPager != null && pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = vp;
        removeAllViews();
        int count = vp.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = CommonTabLayout.newTab(getContext(), vp.getAdapter().getPageTitle(i));
            tab.setOnClickListener(v -> {
                if (position == current) {
                    if (listener != null) {
                        listener.onTabReselect(position);
                    }
                } else {
                    viewPager.setCurrentItem(position);
                }
            });
            addView(tab, tabLayoutParams());
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                CommonTabLayout.highlight(SlidingTabLayout.this, current);
                if (listener != null) {
                    listener.onTabSelect(position);
                }
            }
        };
        vp.addOnPageChangeListener(pageChangeListener);
        current = vp.getCurrentItem();
        CommonTabLayout.highlight(this, current);
    }

    /** A tab of the width set by setTabWidth, or an equal share of the row when none is set. */
    private LayoutParams tabLayoutParams() {
        return tabWidthDp > 0
                ? new LayoutParams((int) (tabWidthDp * getResources().getDisplayMetrics().density), LayoutParams.WRAP_CONTENT)
                : new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    }

    /** Gives each tab a fixed width in dp instead of an equal share of the row. */
    public void setTabWidth(float tabWidthDp) {
        this.tabWidthDp = tabWidthDp;
    }

    /** Tabs from titles alone, with no pages: tapping a title selects it and reports it to the listener. */
    public void setNotViewPager(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = CommonTabLayout.newTab(getContext(), titles[i]);
            tab.setOnClickListener(v -> {
                if (position == current) {
                    if (listener != null) {
                        listener.onTabReselect(position);
                    }
                } else {
                    current = position;
                    CommonTabLayout.highlight(this, current);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                }
            });
            addView(tab, tabLayoutParams());
        }
        current = 0;
        CommonTabLayout.highlight(this, current);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
