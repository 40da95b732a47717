/*
 * Fills the trade query list, one card per trade, with SN, model, activity, merchant, amounts,
 * time, order number and trade type. Amount fields get a 元 suffix when present. Optional sections
 * are shown or hidden per row: the blockchain block depends on shared user data and the trade's
 * chain id, while the settle-profit and extra-amount rows depend on flags in the bean. Two tap
 * targets report to a TradeClickListener: the profit-exclusion label calls onContentClick and the
 * chain block calls onActionClick.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albeza.albeza_v2.api.UserData;
import com.albeza.albeza_v2.bean.TransListRsBean;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * 交易查询适配器
 *
 */
public class TradeListAdapter extends BaseItemAdapter<TransListRsBean.DataBean> {

    /**
     * Built without a listener, so the taps bound in onBind have no effect until setListener is
     * called.
     */
    public TradeListAdapter(Context context) {
        super(context, null, R.layout.item_trades_query_list);
        this.context = context;
    }

    private TradeClickListener listener;

    public interface TradeClickListener {
        void onContentClick(TransListRsBean.DataBean data, int position);

        void onActionClick(TransListRsBean.DataBean data, int position);
    }

    public void setListener(TradeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Same as the one-argument constructor, but the listener is set from the start.
     */
    public TradeListAdapter(Context context, TradeClickListener listener) {
        super(context, null, R.layout.item_trades_query_list);
        this.context = context;
        this.listener = listener;
    }

    private Context context;

    @Override
    public void onBind(ItemViewHolder holder, final int groupPosition, final int childPosition, final TransListRsBean.DataBean bean) {
        // The SN is shown after a fixed label, so "A123" reads "机具SN号: A123".
        holder.setText(R.id.tv_query, "机具SN号: " + bean.getSn());
        holder.setText(R.id.tv_merchinetype_value, bean.getHardwareModel());
        holder.setText(R.id.tv_machineActivities_value, bean.getActivityName());
        holder.setText(R.id.tv_merchant_value, bean.getOutMerchantName());
        holder.setText(R.id.tv_merchantphone_value, bean.getOutMobileNo());
        holder.setText(R.id.tv_machineActivities_value, bean.getActivityName());
        // Empty amounts are shown blank, so a bare "元" is never written; a value such as "12.50" shows
        // as "12.50元".
        if (bean.getAmount() != null &&!TextUtils.isEmpty(bean.getAmount()) ) {
             holder.setText(R.id.tv_trade_amount_value, bean.getAmount() + "元");
        } else {
             holder.setText(R.id.tv_trade_amount_value, "");
        }
        // The profit-exclusion amount follows the same rule as the trade amount: a value gets 元
        // appended, and an empty one clears the field.
        if (bean!= null &&!TextUtils.isEmpty(bean.getProfitExcludeAmount()) ) {
             holder.setText(R.id.tv_frkcx_value, bean.getProfitExcludeAmount() + "元");
        } else {
             holder.setText(R.id.tv_frkcx_value, "");
        }
        // The transaction time is written to the view with the tv_yq_jhjlzt_value id.
        holder.setText(R.id.tv_yq_jhjlzt_value, bean.getTransTime());
        holder.setText(R.id.tv_trade_orderno_value, bean.getOrderNo());
        // The profit amount follows the same rule: a value gets 元 appended, and an empty one
        // clears the field.
        if (bean!= null && !TextUtils.isEmpty(bean.getProfitAmount())) {
            holder.setText(R.id.tv_secon_dbzt_value, bean.getProfitAmount() + "元");
        } else {
            holder.setText(R.id.tv_secon_dbzt_value, "");
        }

        // Tapping the profit-exclusion label reports this row's bean and first onBind argument
        // through onContentClick.
        TextView tv_trade_frkcx = holder.getView(R.id.tv_trade_frkcx);
        tv_trade_frkcx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContentClick(bean, groupPosition);
                }
            }
        });


        //交易上链相关设置
        RelativeLayout rl_chain_container = holder.getView(R.id.rl_chain_container);
        TextView tv_blockchain_id = holder.getView(R.id.tv_trade_blockchain_id);

        // The chain block is shown only when the shared user data has public data loaded, that
        // data has chain status enabled, and this trade has a chain transaction id. In every other
        // case it is set to GONE, which also hides it on a reused row.
        if (UserData.getInstance().getPubDataBean() != null
                && UserData.getInstance().getPubDataBean().isChainStatus()
                && !TextUtils.isEmpty(bean.getChainTxId())) {
            rl_chain_container.setVisibility(View.VISIBLE);
            tv_blockchain_id.setText(bean.getChainTxId());
        } else {
            rl_chain_container.setVisibility(View.GONE);
        }

        // The listener is attached even when the block is GONE; a GONE view takes no touches, so
        // onActionClick fires only for rows whose chain block is visible.
        rl_chain_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onActionClick(bean,groupPosition);
                }
            }
        });


        //交易类型设置
        holder.setText(R.id.tv_jylx_value,bean.getTradeType());


        //结算分润设置
        RelativeLayout rl_txfjlje_container = holder.getView(R.id.rl_txfjlje_container);
        TextView tv_txfjlje_value = holder.getView(R.id.tv_txfjlje_value);
        // Unlike the amounts above, an empty settle-profit value is shown as "-" rather than
        // blank, and only when the bean asks for the section.
        if (bean.isShowSettleProfitAmount()){
            rl_txfjlje_container.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getSettleProfitAmount())){
                tv_txfjlje_value.setText(bean.getSettleProfitAmount()+"元");
            }else {
                tv_txfjlje_value.setText("-");
            }
        }else {
            rl_txfjlje_container.setVisibility(View.GONE);
        }

        //交易加价奖励设置
        RelativeLayout rl_jyjjjl_container = holder.getView(R.id.rl_jyjjjl_container);
        TextView tv_jyjjjl_value = holder.getView(R.id.tv_jyjjjl_value);
        RelativeLayout rl_txfjjjl_container = holder.getView(R.id.rl_txfjjjl_container);
        TextView tv_txfjjjl_value = holder.getView(R.id.tv_txfjjjl_value);
        // One flag shows or hides both extra-amount rows together; each row shows "-" when its
        // value is empty, so an add award of "3.00" reads "3.00元".
        if (bean.isShowExtraAmount()){
            rl_jyjjjl_container.setVisibility(View.VISIBLE);
            tv_jyjjjl_value.setText(!TextUtils.isEmpty(bean.getExtraAddAwardAmount()) ? bean.getExtraAddAwardAmount()+"元" : "-");
            rl_txfjjjl_container.setVisibility(View.VISIBLE);
            tv_txfjjjl_value.setText(!TextUtils.isEmpty(bean.getExtraTakeOutAmount())? bean.getExtraTakeOutAmount()+"元" : "-");
        }else {
            rl_jyjjjl_container.setVisibility(View.GONE);
            rl_txfjjjl_container.setVisibility(View.GONE);
        }
    }

}
