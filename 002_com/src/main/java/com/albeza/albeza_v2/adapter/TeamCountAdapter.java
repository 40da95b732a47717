/*
 * Shows one team-count row per TeamCountListRsBean.DataBean in a fixed row layout, with no initial
 * list passed to BaseItemAdapter. It binds the user name, a MoneyUtils-formatted amount and three
 * counts.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.TeamCountListRsBean;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * @ClassName TeamCountAdapter
 */
public class TeamCountAdapter extends BaseItemAdapter<TeamCountListRsBean.DataBean> {

	private Context context;

	public TeamCountAdapter(Context context) {
		super(context, null, R.layout.item_data_analysis_detail);
		this.context = context;
	}

	@Override
	public void onBind(ItemViewHolder holder, int position, int type, TeamCountListRsBean.DataBean bean) {

		// A null bean returns before any text is set.
		if (bean == null)
			return;
		holder.setText(R.id.tv_tdmc,bean.getUserName());
		// Only the amount is formatted; the three counts go to setText as returned.
		holder.setText(R.id.tv_jyl,MoneyUtils.formatAmount(bean.getCountAmount()));
		holder.setText(R.id.tv_lqjs,bean.getCountTerminal());
		holder.setText(R.id.tv_xzshs,bean.getCountMerchant());
		holder.setText(R.id.tv_xzjhs,bean.getCountActive());

	}


}
