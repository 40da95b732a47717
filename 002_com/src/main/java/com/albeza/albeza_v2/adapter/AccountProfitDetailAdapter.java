/*
 * Renders one income/expense detail row per bean: the service type, amount, time and the balance
 * after the entry, with the sign and colours set by the entry's direction. The blockchain panel
 * shows only when UserData's public data has chain status on and the entry carries a chain tx id.
 * Tapping that panel passes the bean and its position to the listener set through setListener.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albeza.albeza_v2.api.UserData;
import com.albeza.albeza_v2.bean.AccountProfitDetailRsBean;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * Describe: 收益明细列表适配器
 */
public class AccountProfitDetailAdapter extends BaseItemAdapter<AccountProfitDetailRsBean.DataBean>{

    private Context context;
    private ItemClickListener listener;
    public AccountProfitDetailAdapter(Context context) {
        super(context, null, R.layout.layout_balance_item_mx);
        this.context = context;
    }

    @Override
    public void onBind(ItemViewHolder helper, int position, int viewType, final AccountProfitDetailRsBean.DataBean item) {
        TextView tvAccountType = (TextView) helper.getView(R.id.tv_account_tx);
        TextView tvTransType = (TextView) helper.getView(R.id.tv_trans_type);
        TextView tvMoney = (TextView) helper.getView(R.id.tv_money_tx);
        TextView tvMoneyICon = (TextView) helper.getView(R.id.tv_money_tx_icon);
        // The bold flag lives on each TextView's own Paint, so it stays set once applied and
        // setting it again on a rebind changes nothing.
        tvAccountType.getPaint().setFakeBoldText(true); //字体加粗
        tvTransType.getPaint().setFakeBoldText(true); //字体加粗
        tvMoney.getPaint().setFakeBoldText(true); //字体加粗
        helper.setText(R.id.tv_account_tx, item.getServiceTypeValue());
        helper.setText(R.id.tv_money_tx, item.getAmount());
        helper.setText(R.id.tv_time, item.getCreateTime());
        // The balance is formatted by MoneyUtils.formatMoney and placed between the 余额 label and
        // the 元 unit, so the number format is decided in MoneyUtils.
        helper.setText(R.id.tv_ye_value, "余额: " + MoneyUtils.formatMoney(item.getAmountBehind()) + "元");
        tvMoney.setText(item.getAmount());
        // Only the exact strings IN and OUT change the sign and colours; calling equals on the
        // literal means a null transType skips both branches without throwing.
        if ("IN".equals(item.getTransType())) {
            tvTransType.setText("+");
            tvTransType.setTextColor(context.getResources().getColor(R.color.color_ED4143));
            tvMoney.setTextColor(context.getResources().getColor(R.color.color_ED4143));
            tvMoneyICon.setTextColor(context.getResources().getColor(R.color.color_ED4143));
        } else if ("OUT".equals(item.getTransType())) {
            tvTransType.setText("-");
            tvTransType.setTextColor(context.getResources().getColor(R.color.color_36C572));
            tvMoney.setTextColor(context.getResources().getColor(R.color.color_36C572));
            tvMoneyICon.setTextColor(context.getResources().getColor(R.color.color_36C572));
        }
        RelativeLayout rlBlockchain = (RelativeLayout) helper.getView(R.id.rl_blockchain);
        CustomButton ctbBlockchainToDetail = (CustomButton) helper.getView(R.id.ctb_blockchain_todetail);
        // Each link of the chain is null-checked in turn, so a missing UserData instance or public
        // data bean hides the panel instead of throwing. Both the chain switch and a non-empty
        // chain tx id are required to show it.
        if (UserData.getInstance() != null && UserData.getInstance().getPubDataBean() != null
                && UserData.getInstance().getPubDataBean().isChainStatus() && !TextUtils.isEmpty(item.getChainTxId())) {
            rlBlockchain.setVisibility(View.VISIBLE);
        } else {
            rlBlockchain.setVisibility(View.GONE);
        }
        TextView tvBlockchainValue = (TextView) helper.getView(R.id.tv_blockchain_value);
        tvBlockchainValue.setText(item.getChainTxId());
        // Visibility is decided before this listener is attached, and a GONE panel receives no
        // taps. The listener field is checked when the tap happens, so taps made before
        // setListener is called are ignored.
        rlBlockchain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;
                listener.onItemClick(item, position);
            }
        });
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(AccountProfitDetailRsBean.DataBean item, int position);
    }
}
