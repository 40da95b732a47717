/*
 * Serves a list of guide pages, supplied by the caller, to a view pager; the page count and each
 * page come straight from that list.
 */
package com.albeza.albeza_v2.ui.guidepage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuidePagerAdapter extends FragmentPagerAdapter {

    private List<GuidePageFragment> pages = new ArrayList<>();

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return getPage(position);
    }

    public GuidePagerAdapter(FragmentManager fragmentManager, List<GuidePageFragment> pages) {
        super(fragmentManager);
        // The caller's list replaces the initial empty list and is kept by reference, so later
        // changes to it change getCount.
        this.pages = pages;
    }

    public GuidePageFragment getPage(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return pages.get(position);
    }
}
