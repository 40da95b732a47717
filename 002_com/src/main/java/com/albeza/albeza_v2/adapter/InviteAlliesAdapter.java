/*
 * Fills an invite row with the purchase count, active count, user name and whether the member met
 * the standard. The adapter starts with no list and a fixed layout.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.ExtendRewardListRsBean;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

public class InviteAlliesAdapter extends BaseItemAdapter<ExtendRewardListRsBean.DataBean> {
	private Context context;

	public InviteAlliesAdapter(Context context) {
		super(context, null, R.layout.item_data_monthly_salary_inviteallies);
		this.context = context;
	}
	@Override
	public void onBind(ItemViewHolder helper, int position, int viewType, ExtendRewardListRsBean.DataBean obj) {
		// A null item binds nothing, so the row keeps whatever text its views already hold.
		if (obj==null){
			return;
		}
		helper.setText(R.id.tv_gjs_value, obj.getPurchaseNum()+"");
		helper.setText(R.id.tv_jhsbs_value, obj.getActiveNum()+"");
		helper.setText(R.id.tv_yhtc_value, obj.getUserName());
		// Only "1" counts as met. Any other status, including null, shows "未达标".
		helper.setText(R.id.tv_overdetail_value,"1".equals(obj.getStandardStatus())?"已达标":"未达标");
	}
}
