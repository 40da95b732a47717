/*
 * Feeds a ViewPager one full-page ImageView per banner and starts loading its banner_attachment
 * through ImageLoader. setDatas copies the given banners into the adapter's own list and notifies.
 * Because getItemPosition returns POSITION_NONE, every such notification makes the pager drop and
 * rebuild all pages, so a changed banner list shows at once. Each page's view is also its key
 * object, which isViewFromObject and destroyItem rely on.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.albeza.albeza_v2.bean.StoreQueryIndexInfo;
import com.albeza.shop_library.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the home banner carousel: each shows the banner's picture (banner_attachment).
 */
public class DisplayIndexAdapter extends PagerAdapter {

    private final Context context;
    private final List<StoreQueryIndexInfo.Body.BannerList> datas = new ArrayList<>();

    public DisplayIndexAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies instead of keeping the caller's list, so later edits to it reach the pager only
     * through another setDatas; a null list throws on addAll after the clear.
     */
    public void setDatas(List<StoreQueryIndexInfo.Body.BannerList> banners) {
        datas.clear();
        datas.addAll(banners);
        notifyDataSetChanged();
    }

    public StoreQueryIndexInfo.Body.BannerList getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // CENTER_CROP fills the whole page and cuts the edges of pictures whose aspect differs
        // from the page.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(datas.get(position).getBanner_attachment(), imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
