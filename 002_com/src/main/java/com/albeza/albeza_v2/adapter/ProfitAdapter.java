/*
 * Lists the current month's income by service type, each as a name and an amount in yuan formatted
 * by MoneyUtils. The row at position 0 is styled apart from the others, in dark bold text with a
 * larger amount, and all later rows use a smaller, lighter, non-bold style.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.widget.TextView;

import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.bean.CurrentmonthincomeRsBean;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

public class ProfitAdapter extends BaseItemAdapter<CurrentmonthincomeRsBean.DataBean> {
	private Context context;

	public ProfitAdapter(Context context) {
		super(context, null, R.layout.item_profit);
		this.context = context;
	}
	@Override
	public void onBind(ItemViewHolder helper, int position, int viewType, CurrentmonthincomeRsBean.DataBean obj) {
		TextView tvProfit = (TextView) helper.getView(R.id.tv_profit);
		TextView tvProfitMone = (TextView) helper.getView(R.id.tv_profit_money);
		tvProfit.setText(obj.getServiceTypeName());
		tvProfitMone.setText(MoneyUtils.formatAmount(obj.getAmount()) + "元");
		// Position 0 gets a 17 size amount, dark colours and fake bold. Every other position gets
		// size 15, the lighter colour and no bold. Setting both branches undoes the first-row
		// style when that view is reused lower down.
		if (position == 0) {
			tvProfit.setTextColor(context.getResources().getColor(R.color.color_333333));
			tvProfitMone.setTextSize(17);
			tvProfitMone.setTextColor(context.getResources().getColor(R.color.color_333333));
			tvProfit.getPaint().setFakeBoldText(true);
			tvProfitMone.getPaint().setFakeBoldText(true);
		} else {
			tvProfit.setTextSize(15);
			tvProfit.setTextColor(context.getResources().getColor(R.color.color_48526A));
			tvProfitMone.setTextSize(15);
			tvProfitMone.setTextColor(context.getResources().getColor(R.color.color_48526A));
			tvProfit.getPaint().setFakeBoldText(false);
			tvProfitMone.getPaint().setFakeBoldText(false);
		}
	}
}
