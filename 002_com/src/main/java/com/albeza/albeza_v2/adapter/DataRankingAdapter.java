package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.DataRankingInfo;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;

import org.a.a.q_2;
import org.a.a.r;

public class DataRankingAdapter extends q_2<DataRankingInfo.Data> {

    private Context context;

    public DataRankingAdapter(Context context) {
        super(context, null, R.layout.item_data_ranking_detail);
        this.context = context;
    }

    /**
     * Binds one ranking row. A null entry returns before any view is written.
     */
    @Override
    public void a(r holder, int type, int position, DataRankingInfo.Data bean) {

        if (bean == null)
            return;
        holder.b(R.id.tv_tdmc,bean.getUserName());
        // The amount is run through parseAmount and then formatAmount. The six counts around it
        // are passed on unformatted.
        holder.b(R.id.tv_jyl,MoneyUtils.formatAmount(MoneyUtils.parseAmount(bean.getTransAmount())));
        holder.b(R.id.tv_jhs,bean.getActiveNum());
        holder.b(R.id.tv_sbs,bean.getTerminalNum());
        holder.b(R.id.tv_xscg,bean.getOnlineNum());
        holder.b(R.id.tv_hbjs,bean.getOfflineNum());
        holder.b(R.id.tv_xzcy,bean.getUserNum());

    }



}
