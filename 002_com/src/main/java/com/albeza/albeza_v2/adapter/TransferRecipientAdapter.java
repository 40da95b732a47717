/*
 * Shows recipient entries as rows of item_devl_chooserecipient_list, writing only each entry's
 * user name into tv_name.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.ListTransferTerminalUserInfoRsBean;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * 类说明 -- 收款人适配器
 */
public class TransferRecipientAdapter extends BaseItemAdapter<ListTransferTerminalUserInfoRsBean.DataBean> {

    private Context context;

    public TransferRecipientAdapter(Context context) {
        super(context, null, R.layout.item_devl_chooserecipient_list);
        this.context = context;

    }


    @Override
    public void onBind(ItemViewHolder helper, int position, int viewType, ListTransferTerminalUserInfoRsBean.DataBean item) {
        // There is no null check on item here, unlike the device list adapters, so a null entry
        // throws.
        helper.setText(R.id.tv_name,item.getUserName()); //name
    }
}
