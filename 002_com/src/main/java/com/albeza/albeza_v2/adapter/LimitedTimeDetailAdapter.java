/*
 * Shows one limited-time target detail per row by copying the device SN, the time it met the
 * target, and the outside merchant's phone and name into the views of
 * item_active_thetarget_details. The base adapter supplies each bean to onBind.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.LimitedTimeRewardDetailRsBean;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 *
 * <p>
 * 激活查询-限时达标详情
 */
public class LimitedTimeDetailAdapter extends BaseItemAdapter<LimitedTimeRewardDetailRsBean.DataBean.ListBean> {
    private android.content.Context context;

    public LimitedTimeDetailAdapter(Context context) {
        super(context, null, R.layout.item_active_thetarget_details);
        this.context = context;
    }

    @Override
    public void onBind(ItemViewHolder viewHolder, int position, int viewType, final LimitedTimeRewardDetailRsBean.DataBean.ListBean data) {
        // The values are set exactly as the bean returns them, with no null or empty handling
        // here.
        viewHolder.setText(R.id.tv_devsn_value, data.getSn());
        viewHolder.setText(R.id.tv_devtrade_dbjl_time_value, data.getStandardTime());
        viewHolder.setText(R.id.tv_outmerchant_phone_value, data.getOutMobileNo());
        viewHolder.setText(R.id.tv_outmerchant_name_value, data.getOutMerchantName());
    }
}
