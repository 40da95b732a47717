/*
 * Fills each history row with the wage month text, the reward name and the recharge amount. The
 * adapter is built with no initial list and a fixed history layout.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.HisRewardRsBean;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

public class HistoryRewardAdapter extends BaseItemAdapter<HisRewardRsBean.DataBean> {
	private Context context;

	public HistoryRewardAdapter(Context context) {
		super(context, null, R.layout.item_data_monthly_historyl);
		this.context = context;
	}
	@Override
	public void onBind(ItemViewHolder helper, int position, int viewType, HisRewardRsBean.DataBean obj) {
		helper.setText(R.id.tv_history_time, obj.getWageMonthText());
		helper.setText(R.id.tv_leval, obj.getRewardName());
		// The amount is shown as the bean returns it, with only the unit 元 appended and no
		// formatting.
		helper.setText(R.id.tv_money, obj.getRechargeAmount()+"元");
	}
}
