/*
 * Fills the day/month transaction list, one row per entry, with trade type, merchant, model, SN,
 * time and a total amount. The amount string is parsed and then formatted again by MoneyUtils
 * before 元 is appended. A listener can be stored through the constructor or setListener, and its
 * callbacks take the trade-query bean type, not this list's item type.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.TransListDayMonthRsBean;
import com.albeza.albeza_v2.bean.TransListRsBean;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * 交易查询列表适配器
 *
 */
public class TransInfoListAdapter extends BaseItemAdapter<TransListDayMonthRsBean.DataBean.TransInfoListBean> {

    /**
     * Built without a listener; use the two-argument constructor or setListener to supply one.
     */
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
    public void onBind(ItemViewHolder holder, final int groupPosition, int childPosition, final TransListDayMonthRsBean.DataBean.TransInfoListBean bean) {
        // A null entry returns before any view is written, so the row keeps whatever text it
        // already had.
        if (bean == null) {
            return;
        }
        holder.setText(R.id.tv_tans_type, bean.getTradeType());
        holder.setText(R.id.tv_merchant_value, bean.getOutMerchantName());
        holder.setText(R.id.tv_merchinename_value, bean.getHardwareModel());
        holder.setText(R.id.tv_machinesn_value, bean.getSn());
        holder.setText(R.id.tv_yq_jhjlzt_value, bean.getTransTime());
        // The amount is sent through parseAmount and then formatAmount, so the text shown comes
        // from MoneyUtils' formatting rather than the raw server string.
        String money = MoneyUtils.formatAmount(MoneyUtils.parseAmount(bean.getAmount()));
        money = money + "元";
        holder.setText(R.id.tv_tans_type_total_amount, money);
    }
}
