/*
 * Shows each direct team member's user name and monthly transaction amount in a salary row. The
 * adapter is built with a null initial list and a fixed layout, so the rows come from data
 * supplied to the base adapter afterwards.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.WagerewardRsBean;
import com.albeza.albeza_v2.util.AmountUtils;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

public class DirectTeamAmountAdapter extends BaseItemAdapter<WagerewardRsBean.DataBean.DirectTeamAmountsBean> {
	private Context context;

	public DirectTeamAmountAdapter(Context context) {
		super(context, null, R.layout.item_data_monthly_salary);
		this.context = context;
	}
	@Override
	public void onBind(ItemViewHolder helper, int position, int viewType, WagerewardRsBean.DataBean.DirectTeamAmountsBean obj) {
		helper.setText(R.id.tv_yhtc, obj.getUserName() + "");
		// A null amount is shown as a bare "0", without the formatting that
		// AmountUtils.formatAmount applies to real amounts.
		if (obj.getMonthTransAmount() != null) {
			helper.setText(R.id.tv_td_jyl, AmountUtils.formatAmount(obj.getMonthTransAmount()));
		} else {
			helper.setText(R.id.tv_td_jyl, 0 + "");
		}
	}
}
