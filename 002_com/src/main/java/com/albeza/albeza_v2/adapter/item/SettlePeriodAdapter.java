/*
 * Lists settlement-period options from SettlePeriodBean, each with a title, a message and a select
 * mark on the chosen item. The caller passes the initial list and the row layout.
 */
package com.albeza.albeza_v2.adapter.item;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.bean.SettlePeriodBean;
import com.albeza.albeza_v2_jhmf.R;

import java.util.List;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

public class SettlePeriodAdapter extends BaseItemAdapter<SettlePeriodBean> {

    private Context context;

    public SettlePeriodAdapter(Context context, List<SettlePeriodBean> data,int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    public void onBind(ItemViewHolder holder, int position, int type, SettlePeriodBean bean) {
        holder.setText(R.id.tv_zero_value, bean.getTitle());
        holder.setText(R.id.tv_message, bean.getMessage());
        // The mark is VISIBLE only for selected beans and GONE otherwise, so it takes no space.
        holder.getView(R.id.iv_zero_select).setVisibility(bean.isSelected() ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the last four characters, or the whole string when it has four or fewer: "62221234"
     * gives "1234", and "123" stays "123".
     */
    private String keepLastFour(String cardAccount) {
        String result = cardAccount;
        if (cardAccount.length() > 4) {
            result = cardAccount.substring(cardAccount.length() - 4);
        }
        return result;
    }
}
