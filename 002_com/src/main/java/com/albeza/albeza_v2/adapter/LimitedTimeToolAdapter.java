/*
 * Shows one limited-time tool record per row. It fills in the device SN, model, target status and
 * statistics-scope labels, and the deadline. It also shows the target trade amount with a yuan
 * unit, the outside merchant's phone and name, and the reward status, order number and time. A
 * null bean leaves the row unbound.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.albeza.albeza_v2.bean.LimtimerewardlistRsBean;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * <p>
 * 激活查询-限时工具
 */

public class LimitedTimeToolAdapter extends BaseItemAdapter<LimtimerewardlistRsBean.DataBean> {
    private Context context;

    public LimitedTimeToolAdapter(Context context) {
        super(context, null, R.layout.item_active_tool_alimit_list);
        this.context = context;
    }

    @Override
    public void onBind(ItemViewHolder viewHolder, int position, int viewType, final LimtimerewardlistRsBean.DataBean data) {

        if(data == null) {
            return;
        }
        // String concatenation turns a null SN into the text "null" after the prefix.
        viewHolder.setText(R.id.tv_limit_activedev_sn, "机具SN号:"+data.getSn());
        viewHolder.setText(R.id.tv_tool_name, data.getHardwareModel());
        // Status and scope arrive as display values from the bean, so no code translation happens
        // in this adapter.
        viewHolder.setText(R.id.tv_equiment_target_status_value, data.getStandardStatusValue());
        viewHolder.setText(R.id.tv_deadlineToActivateForALimitedTime_value, data.getExamineEndTime());
        // An empty amount clears this field's text.
        if(!TextUtils.isEmpty(data.getTargetTransAmount())) {
            viewHolder.setText(R.id.tv_transaction_volume_value, data.getTargetTransAmount()+"元");
        } else {
            viewHolder.setText(R.id.tv_transaction_volume_value, "");
        }
        viewHolder.setText(R.id.tv_scopeOfTransactionStatistics_value, data.getCensusTypeValue());
        viewHolder.setText(R.id.tv_out_merchant_phone_value, data.getOutMobileNo());
        viewHolder.setText(R.id.tv_out_merchant_name_value, data.getOutMerchantName());
        viewHolder.setText(R.id.tv_reward_status_value, data.getRewardStatusValue());
        viewHolder.setText(R.id.tv_associatedRewardOrderNumber_value, data.getRewardOrderNo());
        viewHolder.setText(R.id.tv_reward_time_value, data.getRewardTime());
    }
}
