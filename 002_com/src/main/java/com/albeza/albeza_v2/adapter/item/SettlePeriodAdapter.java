package com.albeza.albeza_v2.adapter.item;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.bean.SettlePeriodBean;
import com.albeza.albeza_v2_jhmf.R;

import java.util.List;

import org.a.a.q_2;
import org.a.a.r;

public class SettlePeriodAdapter extends q_2<SettlePeriodBean> {

    private Context context;

    /**
     * The caller supplies both the data and the layout, unlike the other adapters, which start
     * with no data and a fixed layout.
     */
    public SettlePeriodAdapter(Context context, List<SettlePeriodBean> data,int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    public void a(r holder, int type, int position, SettlePeriodBean bean) {
        holder.b(R.id.tv_zero_value, bean.getTitle());
        holder.b(R.id.tv_message, bean.getMessage());
        // The select mark is VISIBLE only for a bean flagged selected and GONE for all others.
        holder.n(R.id.iv_zero_select, bean.isSelected() ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the last four characters, so "6222021234" gives "1234". Strings of four or fewer
     * come back unchanged, and null throws.
     */
    private String keepLastFour(String cardAccount) {
        String result = cardAccount;
        if (cardAccount.length() > 4) {
            result = cardAccount.substring(cardAccount.length() - 4);
        }
        return result;
    }
}
