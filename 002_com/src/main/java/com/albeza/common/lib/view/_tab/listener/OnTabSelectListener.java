package com.albeza.common.lib.view._tab.listener;

/** Told when a tab of a {@link com.albeza.common.lib.view._tab.SlidingTabLayout} is picked or picked again. */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
