package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.NoticeListRsBean;
import com.albeza.albeza_v2_jhmf.R;

import org.a.a.q_2;
import org.a.a.r;

import java.util.List;

/**
 * The caller supplies list and layout, so that layout must contain tv_title, tv_date and
 * tv_content.
 */
public class NoticeListAdapter extends q_2<NoticeListRsBean.DataBean> {


    public NoticeListAdapter(Context context, List<NoticeListRsBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void a(r viewHolder, int addTeamType, int position, NoticeListRsBean.DataBean item) {
        viewHolder.b(R.id.tv_title, item.getTitle());
        viewHolder.b(R.id.tv_date, item.getCreateTime());
        viewHolder.b(R.id.tv_content, item.getContent());
    }
}
