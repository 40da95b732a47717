/*
 * Builds an endless ViewPager carousel by padding the data with a copy of the last item in front
 * and a copy of the first item at the end. One view is created up front for each padded entry. The
 * adapter attaches itself to the given pager as both adapter and page listener, and starts on
 * index 1, the first real item. When a swipe from an edge copy moves past half a page,
 * handleScrollDirection jumps without animation to the matching real item. It uses the direction
 * that onPageScrolled infers from pixel offsets and the position last reported to onPageSelected.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public abstract class LoopPagerAdapter<T> extends PagerAdapter implements ViewPager.OnPageChangeListener {


    protected ArrayList<View> views;
    protected Context context;

    protected ViewPager viewPager;

    private int currentPosition = 0;
    private int lastOffsetPixels = -1;
    private boolean isLeftScroll = true;
    private boolean isEdgeHandled = true; // 是否正在处理边界的标志。
    private boolean isEdgeLocked = false; // 加锁以避免多次进入边界的标志。

    public LoopPagerAdapter(Context context, ArrayList<T> datas, ViewPager mViewPager) {
        this.context = context;
        views = new ArrayList<>();
        // The caller's list is changed in place, so [A, B, C] becomes [C, A, B, C, A] and yields
        // five views. A single item gets no copies, and empty data gives no views.
        if (datas.size() > 1) {
            // 把首尾的 Banner 添加进来。
            datas.add(0, datas.get(datas.size() - 1));
            datas.add(datas.get(1));
        }
        for (int i = 0; i < datas.size(); i++) {
            View createView = createView(datas.get(i), i);
            views.add(createView);
        }
        viewPager = mViewPager;
        // Every view is built before the adapter is attached, so getCount is already final when
        // the pager first asks.
        viewPager.setAdapter(this);
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(1, false); // 设置起始位置为1。（因为最前面添加了一个最后一个，所以第一个的坐标从 0 变为了 1）
    }

    protected abstract View createView(T data);

    protected abstract View createView(T data, int position);

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Logger.d((Object) ("=====instantiateItem::position" + position));
        // Each position always maps to the same prebuilt view, which is added here and removed
        // again in destroyItem.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Logger.d((Object) ("=====destroyItem::position" + position));
        container.removeView(views.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        switch (arg0) {
            case ViewPager.SCROLL_STATE_IDLE:
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                break;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        Logger.d((Object) ("=====onPageScrolled::position" + arg0));
        Logger.d((Object) ("=====onPageScrolled::positionOffset" + arg1 + "positionOffsetPixels:" + arg2));

        // Frames with zero offset are skipped, but lastOffsetPixels is still updated below. A
        // rising pixel offset, such as 100 then 150, counts as a left swipe; an equal or falling
        // offset counts as a right swipe.
        if (arg1 != 0) {
            if (lastOffsetPixels >= arg2) {
                isLeftScroll = false;
            } else if (lastOffsetPixels < arg2) {
                isLeftScroll = true;
            }
            handleScrollDirection(arg1, isLeftScroll);
        }
        lastOffsetPixels = arg2;
    }

    @Override
    public void onPageSelected(int position) {
        // Stored for handleScrollDirection, which compares it with the edge indices.
        currentPosition = position;
        Logger.d((Object) ("=====onPageSelected::position" + position));
        if (isLeftScroll) {
            Logger.d((Object) ("onPageScrolled--->左划"));
        } else {
            Logger.d((Object) ("onPageScrolled--->右划"));
        }
    }

    /**
     * 处理滑动的方向。
     */
    private void handleScrollDirection(float positionOffset, boolean isLeftScroll) {
        Logger.d((Object) ("========setIndiactorView:currentPosition:" + currentPosition+"==isLeft:"+isLeftScroll));

        // 第1页往左滑，第N页往右滑
        if (positionOffset <= 0.5f && !isEdgeHandled) {
            // 重置状态
            isEdgeHandled = true;
            isEdgeLocked = false;
        } else {
            if (positionOffset > 0.5f && !isEdgeLocked) {
                if (currentPosition == 0 && isLeftScroll) {
                    // From the leading copy (0) on a left swipe, jump without animation to the
                    // real last item. From the trailing copy on a right swipe, jump to the real first item.
                    viewPager.setCurrentItem(views.size() - 2, false);
                } else if (currentPosition == views.size() - 1 && !isLeftScroll) {
                    // With five views [C, A, B, C, A], the left-swipe jump from index 0 goes to
                    // index 3, and this right-swipe jump from index 4 goes to index 1.
                    viewPager.setCurrentItem(1, false);
                }
                // The lock allows only one jump per pass beyond 0.5; it is released once the
                // offset falls back to 0.5 or less.
                isEdgeLocked = true;
                isEdgeHandled = false;
            }
        }
    }
}
