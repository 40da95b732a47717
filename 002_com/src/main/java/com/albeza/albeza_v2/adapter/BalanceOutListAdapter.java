package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.common.lib.utils.AmountUtils;
import com.albeza.albeza_v2.bean.BalanceOutListRsBean;
import com.albeza.albeza_v2.util.AccountIconUtil;
import com.albeza.albeza_v2_jhmf.R;

import org.a.a.q_2;
import org.a.a.r;

/**
 * 余额提现记录列表
 *
 */

public class BalanceOutListAdapter extends q_2<BalanceOutListRsBean.DataBean.ListBean> {
    private Context context;

    public BalanceOutListAdapter(Context context) {
        super(context, null, R.layout.item_balance);
        this.context = context;
    }

    /**
     * The amount goes through AmountUtils.formatAmount. The icon comes from AccountIconUtil by
     * account type value, not by the displayed name.
     */
    @Override
    public void a(r helper, int viewType, int position, BalanceOutListRsBean.DataBean.ListBean item) {

        helper.b(R.id.tv_account_tx, item.getAccountTypeName());
        helper.b(R.id.tv_money_tx, AmountUtils.formatAmount(item.getAmount()));
        helper.b(R.id.tv_time, item.getCreateTime());
        helper.b(R.id.tv_tixian_type, item.getPayType());
        helper.j(R.id.iv_account_tx, AccountIconUtil.getIconRes(item.getAccountTypeValue()));
    }


}
