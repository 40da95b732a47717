/*
 * Binds transaction on-chain record beans into item_blockchain_record_list rows, the same layout
 * the account chain records use, showing each record's chain tx id and creation time. Taps on the
 * id container go to the listener, if one is set, with the row's position and bean.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.albeza.albeza_v2.bean.TransChainListRsBean;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * Describe: 交易上链记录
 */
public class TransChainRecordAdapter extends BaseItemAdapter<TransChainListRsBean.DataBean> {
    private Context context;
    private ItemClickListener listener;
    public TransChainRecordAdapter(Context context) {
        super(context, null, R.layout.item_blockchain_record_list);
        this.context = context;
    }

    @Override
    public void onBind(ItemViewHolder helper, final int position, int viewType, final TransChainListRsBean.DataBean dataBean) {
        helper.setText(R.id.tv_blockchain_trade_id_value, dataBean.getChainTxId());
        helper.setText(R.id.tv_blockchain_trade_time_value, dataBean.getCreateTime());
        RelativeLayout blockchaincontainer = (RelativeLayout) helper.getView(R.id.rl_blockchain_record_id_container);
        // The click listener is reattached on every bind, so a recycled row reports the position
        // and bean it currently shows.
        blockchaincontainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked when the tap happens, so one set after binding still
                // receives taps, and with none set taps are ignored.
                if (listener != null)
                    listener.onItemClick(position, dataBean);
            }
        });
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int                                    position,TransChainListRsBean.DataBean item);
    }
}
