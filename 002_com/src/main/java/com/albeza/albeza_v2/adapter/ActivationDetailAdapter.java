/*
 * Fills one row per activation-detail record, writing its hardware model, its SN after a fixed
 * "SN号 " label and its activation time into three text views of the row layout.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.PersonActiveCountDetailInfo;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * 激活统计明细列表
 *
 */
public class ActivationDetailAdapter extends BaseItemAdapter<PersonActiveCountDetailInfo.Data> {

    private Context context;

    public ActivationDetailAdapter(Context context) {
        super(context, null, R.layout.item_activation_statis_detils);
        this.context = context;
    }


    @Override
    public void onBind(ItemViewHolder holder, final int groupPosition, final int childPosition, final PersonActiveCountDetailInfo.Data data) {
        holder.setText(R.id.tv_type, data.getHardwareModel());
        // The SN is appended to a fixed label, so an SN of "A123" is shown as "SN号 A123".
        holder.setText(R.id.tv_sn, "SN号 " + data.getSn());
        holder.setText(R.id.tv_time, data.getActiveTime());
    }
}
