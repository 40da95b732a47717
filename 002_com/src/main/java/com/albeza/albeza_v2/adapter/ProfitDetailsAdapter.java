/*
 * Binds each profit history entry: its number, a signed amount, time, type, and an optional
 * blockchain row. The chain row is visible only when the global UserData public settings enable
 * chain status and the entry has a chain transaction id. Taps on that row are passed to an
 * optional ProfitDetailsListener, set with setListener, along with the position and item.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.api.UserData;
import com.albeza.albeza_v2.bean.ProfitDetailsDataRsBean;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

public class ProfitDetailsAdapter extends BaseItemAdapter<ProfitDetailsDataRsBean.DataBean.ListBean> {
    private Context context;
    /**
     * Optional. It is checked for null at click time, so it may be set or replaced after binding.
     */
    private ProfitDetailsListener listener;

    public ProfitDetailsAdapter(Context context) {
        super(context, null, R.layout.item_profit_detils);
        this.context = context;
    }

    @Override
    public void onBind(ItemViewHolder helper, int position, int viewType, ProfitDetailsDataRsBean.DataBean.ListBean obj) {
        helper.setText(R.id.tv_order, obj.getHisNo() + "");
        // "IN" amounts get a plus sign and "OUT" amounts a minus sign. Any other type sets no
        // money text during this bind.
        if ("IN".equals(obj.getTransType())) {
            helper.setText(R.id.tv_money, "+" + MoneyUtils.formatAmount(obj.getAmount()));
        } else if ("OUT".equals(obj.getTransType())) {
            helper.setText(R.id.tv_money, "-" + MoneyUtils.formatAmount(obj.getAmount()));
        }

        helper.setText(R.id.tv_time, obj.getCreateTime() + "");
        helper.setText(R.id.tv_type, obj.getServiceTypeValue() + "");
        //区块链跳转
        helper.getView(R.id.rl_profit_chain_container);
        RelativeLayout chainRelativeLayout = (RelativeLayout) helper.getView(R.id.rl_profit_chain_container);
        // The chain row needs all of these: the UserData instance, its public data, chain status
        // on, and a non-empty chain transaction id for the entry. In every other case the row is
        // GONE.
        if (UserData.getInstance() != null && UserData.getInstance().getPubDataBean() != null) {
            boolean chainStatus = UserData.getInstance().getPubDataBean().isChainStatus();
            if (!chainStatus || TextUtils.isEmpty(obj.getChainTxId())) {
                chainRelativeLayout.setVisibility(View.GONE);
            } else {
                chainRelativeLayout.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_profit_blockchain_id, obj.getChainTxId());
            }
        } else {
            chainRelativeLayout.setVisibility(View.GONE);
        }

        // Attached on every bind, even when the row is hidden. The position and item captured here
        // are what the listener receives.
        chainRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChainClick(position, obj);
                }
            }
        });

    }

    public void setListener(ProfitDetailsListener listener) {
        this.listener = listener;
    }

    public interface ProfitDetailsListener {
        void onChainClick(int position, ProfitDetailsDataRsBean.DataBean.ListBean item);
    }


}
