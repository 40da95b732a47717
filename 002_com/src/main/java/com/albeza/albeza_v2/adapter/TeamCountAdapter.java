package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.TeamCountListRsBean;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;

import org.a.a.q_2;
import org.a.a.r;

/**
 * @ClassName TeamCountAdapter
 */
public class TeamCountAdapter extends q_2<TeamCountListRsBean.DataBean> {

	private Context context;

	public TeamCountAdapter(Context context) {
		super(context, null, R.layout.item_data_analysis_detail);
		this.context = context;
	}

	/**
	 * Binds one team's totals to a row. A null entry returns before any view is written.
	 */
	@Override
	public void a(r holder, int type, int position, TeamCountListRsBean.DataBean bean) {

		if (bean == null)
			return;
		holder.b(R.id.tv_tdmc,bean.getUserName());
		// Only the count amount goes through MoneyUtils. The terminal, merchant and active counts
		// are shown as returned.
		holder.b(R.id.tv_jyl,MoneyUtils.formatAmount(bean.getCountAmount()));
		holder.b(R.id.tv_lqjs,bean.getCountTerminal());
		holder.b(R.id.tv_xzshs,bean.getCountMerchant());
		holder.b(R.id.tv_xzjhs,bean.getCountActive());

	}


}
