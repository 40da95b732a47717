/*
 * Shows one row per direct-team entry, with its reward name, user count and monthly transaction
 * amount.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.WageRewardInfoRsBean;
import com.albeza.albeza_v2.util.AmountUtils;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

public class MonthlySalaryDetailAdapter extends BaseItemAdapter<WageRewardInfoRsBean.DataBean.DirectTeamDataListBean> {

    private Context context;

    public MonthlySalaryDetailAdapter(Context context) {
        super(context, null, R.layout.item_data_monthly_salary_detalils);
        this.context = context;
    }

    @Override
    public void onBind(ItemViewHolder holder, int position, int viewType, WageRewardInfoRsBean.DataBean.DirectTeamDataListBean data) {

        holder.setText(R.id.tv_djmc_value, data.getRewardName());// 等级名称
        holder.setText(R.id.tv_rs_valus, data.getUserNum());// 人数
        // The amount goes through AmountUtils.formatAmount, and concatenating it with "" turns the
        // result into a String for setText.
        holder.setText(R.id.tv_jyl_value, "" + AmountUtils.formatAmount(data.getMonthTransAmount()));

    }
}
