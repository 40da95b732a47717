package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.WagerewardRsBean;
import com.albeza.albeza_v2.util.AmountUtils;
import com.albeza.albeza_v2_jhmf.R;

import org.a.a.q_2;
import org.a.a.r;

/**
 * Rows of direct team members, each showing a name and a month transaction amount.
 */
public class DirectTeamAmountAdapter extends q_2<WagerewardRsBean.DataBean.DirectTeamAmountsBean> {
	private Context context;

	public DirectTeamAmountAdapter(Context context) {
		super(context, null, R.layout.item_data_monthly_salary);
		this.context = context;
	}
	@Override
	public void a(r helper, int addTeamType, int position, WagerewardRsBean.DataBean.DirectTeamAmountsBean obj) {
		helper.b(R.id.tv_yhtc, obj.getUserName() + "");
		// A null amount shows as plain "0" rather than going through formatAmount.
		if (obj.getMonthTransAmount() != null) {
			helper.b(R.id.tv_td_jyl, AmountUtils.formatAmount(obj.getMonthTransAmount()));
		} else {
			helper.b(R.id.tv_td_jyl, 0 + "");
		}
	}
}
