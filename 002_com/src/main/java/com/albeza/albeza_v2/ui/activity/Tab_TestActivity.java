/*
 * Test screen showing a SlidingTabLayout with nine fixed titles and no ViewPager. initView creates
 * one TabContentFragment per title and sets up the tab layout. Each tap, or repeated tap, on a tab
 * reports its position through showError.
 */
package com.albeza.albeza_v2.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view._tab.SlidingTabLayout;
import com.albeza.common.lib.view._tab.ViewFindUtils;
import com.albeza.common.lib.view._tab.listener.OnTabSelectListener;
import com.albeza.albeza_v2.ui.fragment.TabContentFragment;
import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;

@Route(path = "/home/Tab_TestActivity")
public class Tab_TestActivity extends BaseMvpActivity implements OnTabSelectListener {
    private TabPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private final String[] tabTitles = {"商品说明", "奖励说明", "视频教程", "常见问题", "app下载", "全部", "待发货", "已发货", "确认收货"};

    @Override
    protected int getContentView() {
        return R.layout.activity_a;
    }

    @Override
    protected void initView() {

        for (String title : tabTitles) {
            //添加fragment
            fragments.add(TabContentFragment.newInstance(title));
        }

        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) ViewFindUtils.find(getWindow().getDecorView(), R.id.tl_11);
        // With these nine titles, the fixed-width branch is always taken. The padding branch only
        // applies to four or fewer titles.
        if (tabTitles.length > 4) {
            //大于4项,设置固定的宽度
            slidingTabLayout.setTabWidth(80);
        } else {
            slidingTabLayout.setPadding(22, 0, 22, 0);

        }

        // The titles are passed straight to the tab layout, so the fragments built above are not
        // attached to any pager here.
        slidingTabLayout.setNotViewPager(tabTitles);

        //按钮点击监听
        slidingTabLayout.setOnTabSelectListener(this);
    }


    @Override
    protected void eventOnClick() {

    }

    @Override
    protected void initData() {


    }

    @Override
    protected String setTitle() {
        return "滑动的tablayout";
    }


    /**
     * The count comes from fragments and the titles from tabTitles by the same index, so both
     * lists must keep the same order and length.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public void onTabSelect(int position) {
        showError("onTabSelect position:" + position);
    }

    @Override
    public void onTabReselect(int position) {
        showError("onTabReselect position:" + position);
    }
}
