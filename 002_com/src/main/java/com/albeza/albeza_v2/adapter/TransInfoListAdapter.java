package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.TransListDayMonthRsBean;
import com.albeza.albeza_v2.bean.TransListRsBean;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;

import org.a.a.q_2;
import org.a.a.r;

/**
 * 交易查询列表适配器
 *
 */
public class TransInfoListAdapter extends q_2<TransListDayMonthRsBean.DataBean.TransInfoListBean> {

    public TransInfoListAdapter(Context context) {
        super(context, null, R.layout.item_transaction_query_list);
        this.context = context;
    }

    public interface TransItemClickListener {
        void onContentClick(TransListRsBean.DataBean data, int position);

        void onActionClick(TransListRsBean.DataBean data, int position);
    }

    private TransItemClickListener listener;


    public void setListener(TransItemClickListener listener) {
        this.listener = listener;
    }

    public TransInfoListAdapter(Context context, TransItemClickListener listener) {
        super(context, null, R.layout.item_transaction_query_list);
        this.context = context;
        this.listener = listener;
    }

    private Context context;

    @Override
    public void a(r holder, int childPosition, final int groupPosition, final TransListDayMonthRsBean.DataBean.TransInfoListBean bean) {
        // A null row returns early, leaving its views as they were.
        if (bean == null) {
            return;
        }
        holder.b(R.id.tv_tans_type, bean.getTradeType());
        holder.b(R.id.tv_merchant_value, bean.getOutMerchantName());
        holder.b(R.id.tv_merchinename_value, bean.getHardwareModel());
        holder.b(R.id.tv_machinesn_value, bean.getSn());
        holder.b(R.id.tv_yq_jhjlzt_value, bean.getTransTime());
        // The amount is formatted without an emptiness check, and "元" is always appended.
        String money = MoneyUtils.formatAmount(MoneyUtils.parseAmount(bean.getAmount()));
        money = money + "元";
        holder.b(R.id.tv_tans_type_total_amount, money);
    }
}
