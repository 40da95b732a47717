/*
 * Feeds a list of fragments to a ViewPager and labels each page with the title at the same index.
 * Replacing the list notifies the pager, and because every page reports POSITION_NONE the pager
 * then rebuilds all of its pages.
 */
package com.albeza.common.lib.view._tab;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.trello.rxlifecycle3.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of a tab screen: one fragment per tab, the tab labels paired with them by
 * position.
 */
public class BaseTabViewPageStateAdapter extends FragmentStatePagerAdapter {

    private List<RxFragment> listFragments = new ArrayList<>();
    private String[] titles;

    public BaseTabViewPageStateAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setListFragments(List<RxFragment> listFragments) {
        // The list is kept as given; later changes to it show up only after another notify.
        this.listFragments = listFragments;
        notifyDataSetChanged();
    }

    public void setTitles(String[] titles) {
        // Setting the titles alone does not notify the pager.
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return listFragments.get(position);
    }

    @Override
    public int getCount() {
        return listFragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // On each notify every existing page counts as gone, so setListFragments rebuilds all
        // pages rather than keeping the old fragments.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing array or a position past its end gives no title; with 3 titles, position 3
        // returns null.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
