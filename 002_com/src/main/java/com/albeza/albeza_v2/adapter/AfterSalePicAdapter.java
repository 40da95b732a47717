/*
 * Grid adapter that shows each after-sale picture by loading its string item with Glide into the
 * ImageView of item_after_sale_pic.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.adapter.BaseGridAdapter;
import com.albeza.shop_library.adapter.GridViewHolder;

/**
 * Describe: 售后图片适配器
 */
public class AfterSalePicAdapter extends BaseGridAdapter<String> {

    public AfterSalePicAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_after_sale_pic;
    }

    @Override
    public void convert(GridViewHolder holder, String item, int position) {
        // Each string is handed straight to Glide, which resolves it as a URL, file path or URI,
        // so no parsing happens here.
        ImageView ivPic = (ImageView) holder.getView(R.id.iv_picture);
        com.bumptech.glide.Glide.with(context).load(item).into(ivPic);
    }
}
