/*
 * Binds account on-chain record beans into item_blockchain_record_list rows, showing each record's
 * chain transaction id and creation time. Tapping a row's id container passes that row's position
 * and bean to the listener given through setListener. With no listener set, taps do nothing.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.albeza.albeza_v2.bean.AccountChainListRsBean;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * Describe: 账户信息上链记录
 */
public class AccountChainRecordAdapter extends BaseItemAdapter<AccountChainListRsBean.DataBean> {

    private Context context;
    private ItemClickListener listener;
    public AccountChainRecordAdapter(Context context) {
        super(context, null, R.layout.item_blockchain_record_list);
        this.context = context;
    }

    @Override
    public void onBind(ItemViewHolder helper, final int position, int viewType, final AccountChainListRsBean.DataBean dataBean) {
        helper.setText(R.id.tv_blockchain_trade_id_value, dataBean.getChainTxId());
        helper.setText(R.id.tv_blockchain_trade_time_value, dataBean.getCreateTime());
        RelativeLayout blockchaincontainer = (RelativeLayout) helper.getView(R.id.rl_blockchain_record_id_container);
        // A new click listener is attached on every bind and replaces the previous one, so a
        // recycled row reports the position and bean it now shows.
        blockchaincontainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the tap happens, not at bind time, so
                // setListener may be called after rows are already bound.
                if (listener != null)
                    listener.onItemClick(position, dataBean);
            }
        });
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int position, AccountChainListRsBean.DataBean item);
    }
}
