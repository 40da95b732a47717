package com.albeza.albeza_v2.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.adapter.DisplayIndexAdapter;
import com.albeza.albeza_v2.bean.StoreQueryIndexInfo;

import java.util.List;

/**
 * The banner carousel of the home page: one page per banner, swiped by hand.
 */
public class CustomDisplayIndexView extends ViewPager {

    private DisplayIndexAdapter displayIndexAdapter;

    public CustomDisplayIndexView(Context context) {
        this(context, null);
    }

    public CustomDisplayIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(DisplayIndexAdapter adapter) {
        this.displayIndexAdapter = adapter;
        super.setAdapter(adapter);
    }

    /** Shows these banners from the first one. */
    public void setDatas(List<StoreQueryIndexInfo.Body.BannerList> banners) {
        displayIndexAdapter.setDatas(banners);
        setCurrentItem(0);
    }
}
