/*
 * Shows one ranking row per DataRankingInfo.Data. The constructor gives BaseItemAdapter no initial
 * list and a fixed row layout. onBind copies the bean's name, transaction amount and five counts
 * into that layout's TextViews.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.DataRankingInfo;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

public class DataRankingAdapter extends BaseItemAdapter<DataRankingInfo.Data> {

    private Context context;

    public DataRankingAdapter(Context context) {
        super(context, null, R.layout.item_data_ranking_detail);
        this.context = context;
    }

    @Override
    public void onBind(ItemViewHolder holder, int position, int type, DataRankingInfo.Data bean) {

        // With a null bean nothing is set, so the row keeps whatever text its views already hold.
        if (bean == null)
            return;
        holder.setText(R.id.tv_tdmc,bean.getUserName());
        // The amount goes through MoneyUtils.parseAmount and then formatAmount before display,
        // while the counts are set as given.
        holder.setText(R.id.tv_jyl,MoneyUtils.formatAmount(MoneyUtils.parseAmount(bean.getTransAmount())));
        holder.setText(R.id.tv_jhs,bean.getActiveNum());
        holder.setText(R.id.tv_sbs,bean.getTerminalNum());
        holder.setText(R.id.tv_xscg,bean.getOnlineNum());
        holder.setText(R.id.tv_hbjs,bean.getOfflineNum());
        holder.setText(R.id.tv_xzcy,bean.getUserNum());

    }



}
