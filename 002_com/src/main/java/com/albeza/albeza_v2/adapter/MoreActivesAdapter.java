/*
 * Shows each activity entry as a title above a rounded image loaded by Glide into
 * CustomRoundAngleImageView. The adapter starts with no data and a fixed item layout.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.albeza.albeza_v2.bean.ModelDescListRsBean;
import com.albeza.albeza_v2.ui.view.CustomRoundAngleImageView;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

public class MoreActivesAdapter extends BaseItemAdapter<ModelDescListRsBean.DataBean> {
    private Context context;

    public MoreActivesAdapter(Context context) {
        super(context, null, R.layout.item_moreactives_data);
        this.context = context;
    }

    @Override
    public void onBind(ItemViewHolder viewHolder, int position, int viewType, ModelDescListRsBean.DataBean item) {
        viewHolder.setText(R.id.tv_desc, item.getTitle());
        String img = item.getContentImg();
        CustomRoundAngleImageView imageView = (CustomRoundAngleImageView) viewHolder.getView(R.id.criv_content_img);
        // The default banner is used both as the placeholder and as the error image. Rows whose
        // image URL is missing or fails to load therefore still show the banner, and never stay
        // blank or keep a reused row's picture.
        Glide.with(context)
                .load(img)
                .placeholder(R.mipmap.icon_default_banner)
                .error(R.mipmap.icon_default_banner)
                .into(imageView);
    }
}
