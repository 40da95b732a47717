package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.PersonActiveCountDetailInfo;
import com.albeza.albeza_v2_jhmf.R;

import org.a.a.q_2;
import org.a.a.r;

/**
 * 激活统计明细列表
 *
 */
public class ActivationDetailAdapter extends q_2<PersonActiveCountDetailInfo.Data> {

    private Context context;

    public ActivationDetailAdapter(Context context) {
        super(context, null, R.layout.item_activation_statis_detils);
        this.context = context;
    }


    @Override
    public void a(r holder, final int childPosition, final int groupPosition, final PersonActiveCountDetailInfo.Data data) {
        holder.b(R.id.tv_type, data.getHardwareModel());
        // String concatenation turns a null serial into the text "null" after the label.
        holder.b(R.id.tv_sn, "SN号 " + data.getSn());
        holder.b(R.id.tv_time, data.getActiveTime());
    }
}
