package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.HisRewardRsBean;
import com.albeza.albeza_v2_jhmf.R;

import org.a.a.q_2;
import org.a.a.r;

/**
 * Rows of past monthly rewards, each showing month text, reward name and amount.
 */
public class HistoryRewardAdapter extends q_2<HisRewardRsBean.DataBean> {
	private Context context;

	public HistoryRewardAdapter(Context context) {
		super(context, null, R.layout.item_data_monthly_historyl);
		this.context = context;
	}
	@Override
	public void a(r helper, int addTeamType, int position, HisRewardRsBean.DataBean obj) {
		helper.b(R.id.tv_history_time, obj.getWageMonthText());
		helper.b(R.id.tv_leval, obj.getRewardName());
		// The amount is shown as received, not formatted, and only gets 元 appended.
		helper.b(R.id.tv_money, obj.getRechargeAmount()+"元");
	}
}
