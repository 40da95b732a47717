/*
 * Binds one row per withdrawal-list item into a day-level activation layout. The type field
 * switches each row between two display modes. In the "activation_zy" mode only the time and
 * amount show, and tapping the amount does nothing. In any other mode the team columns and a
 * trailing arrow show, and tapping the amount raises a toast with the raw amount. setType redraws
 * the visible rows, and the click handler reads type only when tapped, so rows follow the current
 * mode.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.albeza.common.lib.utils.AmountFormatUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2.bean.WithdrawllistRsBean;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.view.ScrollListView;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ActivationStatisDayAdapter extends BaseItemAdapter<WithdrawllistRsBean.DataBean.ListBean> {

    private Context context;
    private LayoutInflater inflater;
    private List<WithdrawllistRsBean.DataBean.ListBean> items = new ArrayList<>();
    private TeamChildAdapter listener;
    /**
     * Checked with equals in onBind and in the amount click handler; any value other than
     * "activation_zy" selects the team layout.
     */
    private String type = "activation_zy";//自营

    public ActivationStatisDayAdapter(Context context) {
        super(context, null, R.layout.item_activation_statis_day);
        this.context = context;
    }

    /**
     * notifyDataSetChanged makes the visible rows bind again, so their visibility and arrow match
     * the new mode at once.
     */
    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * The row count comes from the data held by the superclass.
     * Rows appear only as far as that data has entries.
     */
    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public void onBind(ItemViewHolder holder, int position, int viewType, WithdrawllistRsBean.DataBean.ListBean data) {
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        TextView tv_team_name = (TextView) holder.getView(R.id.tv_team_name);
        TextView tv_team_zs = (TextView) holder.getView(R.id.tv_team_zs);
        TextView tv_team_sxf = (TextView) holder.getView(R.id.tv_team_sxf);
        TextView tv_money = (TextView) holder.getView(R.id.tv_money);
        if (type.equals("activation_zy")) {
            //自营
            tv_time.setVisibility(View.VISIBLE);
            tv_team_name.setVisibility(View.GONE);
            tv_team_zs.setVisibility(View.GONE);
            tv_team_sxf.setVisibility(View.GONE);
            // Clearing the compound drawables removes an arrow left on a view that was last bound
            // in team mode.
            tv_money.setCompoundDrawables(null, null, null, null);
        } else {
            tv_time.setVisibility(View.GONE);
            tv_team_name.setVisibility(View.VISIBLE);
            tv_team_zs.setVisibility(View.VISIBLE);
            tv_team_sxf.setVisibility(View.VISIBLE);

            Drawable drawable2 = context.getResources().getDrawable(R.mipmap.right_arrow1);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // first set to the drawable's minimum size.
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            tv_money.setCompoundDrawables(null, null, drawable2, null);
        }
        tv_time.setText(data.getCreateTime());
        // The unit text is appended before formatting, so an amount of 12.5 reaches
        // AmountFormatUtils.format as "12.5元 ".
        tv_money.setText(AmountFormatUtils.format(data.getAmount() + "元 "));
        tv_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read when the amount is tapped, not when the row is bound, so a row
                // bound before setType still follows the new mode.
                if (type.equals("activation_zy")) {
                    //自营
                    return;
                }
                ToastUtils.show("日维度-团队-金额:" + data.getAmount());
            }
        });

        ScrollListView listView4 = (ScrollListView) holder.getView(R.id.exp_list_view);
        listView4.setAdapter(listener);
        listView4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }
}
