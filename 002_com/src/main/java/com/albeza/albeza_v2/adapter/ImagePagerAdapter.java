/*
 * Pages through a fixed set of prebuilt rounded image views for a ViewPager. The adapter keeps its
 * own list, filled from the list given to the constructor or to setImages. instantiateItem rounds
 * each view's corners to 30, adds the view itself to the container, and returns it as the page
 * key. That is why isViewFromObject compares by identity and destroyItem removes the key as a
 * view. getItemPosition gives POSITION_NONE for views no longer in the list, so the pager drops
 * them after setImages.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.albeza.albeza_v2.ui.view.CustomRoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

/**
* 类描述：轮播图适配器
*
*/

public class ImagePagerAdapter extends PagerAdapter {

    private Context context;// 上下文对象
    /**
     * Filled by copying the given views in. A later change to the caller's list has no effect here
     * until setImages is called.
     */
    private List<CustomRoundAngleImageView> images = new ArrayList<CustomRoundAngleImageView>(); // 视图集合
    
    public ImagePagerAdapter(Context context,List<CustomRoundAngleImageView> imags){
        this.context = context;
        images.addAll(imags);//初始化视图集合
    }
    
    public void setImages(List<CustomRoundAngleImageView> imags){
        images.clear();
        images.addAll(imags);
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public int getItemPosition(Object object) {
        int index = images.indexOf(object);
        // indexOf returns -1 for a view dropped by setImages. That gives POSITION_NONE, which
        // makes ViewPager destroy and re-create that page.
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that was returned for this page.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view object serves as both the page and its key, so the pager's key is what
        // isViewFromObject and destroyItem receive.
        CustomRoundAngleImageView v = images.get(position);
        v.setLeftTopRadius(30);
        v.setRightTopRadius(30);
        v.setLeftBottomRadius(30);
        v.setRightBottomRadius(30);
        container.addView(v);
        return v;
    }

}
