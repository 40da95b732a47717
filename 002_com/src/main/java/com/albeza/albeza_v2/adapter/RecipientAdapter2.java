package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.ListTransferToUserInfoRsBean;
import com.albeza.albeza_v2_jhmf.R;

import org.a.a.q_2;
import org.a.a.r;

public class RecipientAdapter2 extends q_2<ListTransferToUserInfoRsBean.DataBean> {
    private Context context;
    public RecipientAdapter2(Context context) {
        super(context, null, R.layout.item_chooserecipient_list);
        this.context = context;
    }

    @Override
    public void a(r helper, int viewType, int position, ListTransferToUserInfoRsBean.DataBean item) {
        helper.b(R.id.tv_name, item.getUserName());

    }
}
