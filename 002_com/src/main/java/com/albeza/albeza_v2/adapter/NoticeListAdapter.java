/*
 * Binds each notice's title, creation time and content as plain text. The caller supplies both the
 * list and the layout, and that layout must contain the tv_title, tv_date and tv_content views.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.NoticeListDataRsBean;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

import java.util.List;

public class NoticeListAdapter extends BaseItemAdapter<NoticeListDataRsBean.DataBean> {


    public NoticeListAdapter(Context context, List<NoticeListDataRsBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBind(ItemViewHolder viewHolder, int position, int viewType, NoticeListDataRsBean.DataBean item) {
        viewHolder.setText(R.id.tv_title, item.getTitle());
        viewHolder.setText(R.id.tv_date, item.getCreateTime());
        viewHolder.setText(R.id.tv_content, item.getContent());
    }
}
