package com.albeza.common.lib.view._tab;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view._tab.listener.OnTabSelectListener;

/**
 * A screen with a row of tabs: once the screen has set itself up, the tabs show getTitles() with
 * setCurrentTab() selected, and each tab the person then picks goes to getCurrentTab(position).
 */
public abstract class AbstractCommonTabLayout3 extends BaseMvpActivity {

    protected CommonTabLayout commonTabLayout;

    /** Id of the CommonTabLayout in the layout. */
    protected abstract int getCommonTabLayout();

    protected abstract String[] getTitles();

    /** Tab icons; the tabs show titles only. */
    protected abstract int[] getIconSelectIds();

    protected abstract int[] getIconUnselectIds();

    /** A tab the person picked. */
    protected abstract void getCurrentTab(int position);

    /** The tab selected at the start. */
    protected abstract int setCurrentTab();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonTabLayout = findViewById(getCommonTabLayout());
        commonTabLayout.setTabData(getTitles());
        commonTabLayout.setCurrentTab(setCurrentTab());
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                getCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }
}
