/*
 * Lists bound terminals in a fixed row layout, with no initial list passed. Each TerListBean gets
 * one title built from its type name and sn.
 */
package com.albeza.albeza_v2.adapter.item;

import android.content.Context;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.BoundTerminalInfo;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * @ClassName TerminalBindingAdapter
 * @Description 终端绑定适配器
 */
public class TerminalBindingAdapter extends BaseItemAdapter<BoundTerminalInfo.BodyBean.TerListBean> {
    private Context ctx;

    public TerminalBindingAdapter(Context ctx) {
        super(ctx, null, R.layout.item_dev_binding);
        this.ctx = ctx;
    }

    @Override
    public void onBind(ItemViewHolder holder, int position, int type, BoundTerminalInfo.BodyBean.TerListBean bean) {
        // A null bean returns without touching the title.
        if (bean == null)return;

        //设置当前类型和sn号
        TextView titleTv = (TextView) holder.getView(R.id.tv_dev_title);
        // The parts are joined with a hyphen, so type name "POS" and sn "A1" read "POS-A1".
        titleTv.setText(bean.getType_name()+"-"+bean.getSn());
    }
}
