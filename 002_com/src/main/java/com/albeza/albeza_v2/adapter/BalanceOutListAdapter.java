/*
 * Fills each balance withdrawal record row with the account type name, formatted amount, creation
 * time and pay type, plus an icon chosen from the account type value.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.bean.BalanceOutListRsBean;
import com.albeza.albeza_v2.util.AccountIconUtil;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * 余额提现记录列表
 *
 */

public class BalanceOutListAdapter extends BaseItemAdapter<BalanceOutListRsBean.DataBean.ListBean> {
    private Context context;

    public BalanceOutListAdapter(Context context) {
        super(context, null, R.layout.item_balance);
        this.context = context;
    }

    @Override
    public void onBind(ItemViewHolder helper, int position, int viewType, BalanceOutListRsBean.DataBean.ListBean item) {

        helper.setText(R.id.tv_account_tx, item.getAccountTypeName());
        // The amount goes through MoneyUtils.formatAmount rather than being shown raw, so its
        // display format is decided there.
        helper.setText(R.id.tv_money_tx, MoneyUtils.formatAmount(item.getAmount()));
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_tixian_type, item.getPayType());
        // AccountIconUtil maps the account type value to a drawable resource id, which becomes the
        // row icon.
        helper.setImageResource(R.id.iv_account_tx, AccountIconUtil.getAccountIcon(item.getAccountTypeValue()));
    }


}
