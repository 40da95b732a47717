package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.albeza.albeza_v2.bean.ModelDescListRsBean;
import com.albeza.albeza_v2.ui.view.CustomRoundAngleImageView;
import com.albeza.albeza_v2_jhmf.R;

import org.a.a.q_2;
import org.a.a.r;

/**
 * Rows of activity descriptions, each showing a title and a content image loaded with Glide.
 */
public class MoreActivesAdapter extends q_2<ModelDescListRsBean.DataBean> {
    private Context context;

    public MoreActivesAdapter(Context context) {
        super(context, null, R.layout.item_moreactives_data);
        this.context = context;
    }

    @Override
    public void a(r viewHolder, int addTeamType, int position, ModelDescListRsBean.DataBean item) {
        viewHolder.b(R.id.tv_desc, item.getTitle());
        String img = item.getContentImg();
        // The cast means the layout must use CustomRoundAngleImageView for criv_content_img, or
        // binding throws ClassCastException.
        CustomRoundAngleImageView imageView = (CustomRoundAngleImageView) viewHolder.a(R.id.criv_content_img);
        Glide.with(context)
                .load(img)
                .a(R.mipmap.icon_default_banner)
                .c(R.mipmap.icon_default_banner)
                .into(imageView);
    }
}
