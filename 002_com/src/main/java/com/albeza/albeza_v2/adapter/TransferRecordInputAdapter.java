/*
 * Holds plain String items with the item_transfer_record_input_list row layout.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * 类说明 -- 发放记录选择适配器
 */
public class TransferRecordInputAdapter extends BaseItemAdapter<String> {
    private Context context;

    public TransferRecordInputAdapter(Context context) {
        super(context, null, R.layout.item_transfer_record_input_list);
        this.context = context;
    }


    @Override
    public void onBind(ItemViewHolder helper, int position, int viewType, String item) {
    }
}
