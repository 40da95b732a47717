/*
 * Lists transfer recipients, binding only each recipient's user name into the tv_name view of
 * item_chooserecipient_list rows.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.ListTransferToUserInfoRsBean;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

public class RecipientAdapter2 extends BaseItemAdapter<ListTransferToUserInfoRsBean.DataBean> {
    private Context context;
    public RecipientAdapter2(Context context) {
        super(context, null, R.layout.item_chooserecipient_list);
        this.context = context;
    }

    @Override
    public void onBind(ItemViewHolder helper, int viewType, int position, ListTransferToUserInfoRsBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getUserName());

    }
}
