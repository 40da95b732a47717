/*
 * Builds the outer rows of the transaction statistics list, each with a header line and a nested
 * list of child groups. transType picks the layout: "trans_zy" shows only the time label, and any
 * other type shows the team name, an optional direct marker and a right arrow, and makes the
 * amount open the member-info screen. Each bind creates a new TransStatisGroupAdapter over the
 * row's children and hands it the current dateType, which the inner items use to choose their
 * broadcast action. setFilter changes both mode values and redraws all rows.
 */
package com.albeza.albeza_v2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.albeza_v2.bean.PersonTransCountInfo;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.view.ScrollListView;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * 交易统计列表 外部列表
 *
 */
public class TransStatisAdapter extends BaseItemAdapter<PersonTransCountInfo.Data> {

    private Context context;
    /**
     * Holds only the inner adapter made by the most recent bind; every row gets its own new
     * instance.
     */
    private TransStatisGroupAdapter groupAdapter;
    private LayoutInflater inflater;
    /**
     * "trans_zy" is the default mode; any other value switches rows to the team layout.
     */
    private String transType = "trans_zy";
    private String dateType = "DAY";

    /**
     * When false, rows flagged as direct show the tv_team_zs marker; when true, the marker stays
     * hidden on every row.
     */
    private boolean allowDirect =true ;

    public void setAllowDirect(boolean allowDirect) {
        this.allowDirect = allowDirect;
    }

    public TransStatisAdapter(Context context) {
        super(context, null, R.layout.item_trans_statis_days);
        this.context = context;
    }


    /**
     * Both values are read at bind time and at click time, so the redraw here applies them to
     * every row at once.
     */
    public void setFilter(String type, String dateType) {
        this.transType = type;
        this.dateType = dateType;
        notifyDataSetChanged();
    }

    @Override
    public void onBind(ItemViewHolder holder, final int groupPosition, int childPosition, final PersonTransCountInfo.Data data) {
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        TextView tv_team_name = (TextView) holder.getView(R.id.tv_team_name);
        TextView tv_team_zs = (TextView) holder.getView(R.id.tv_team_zs);
        TextView tv_team_sxf = (TextView) holder.getView(R.id.tv_team_sxf);
        TextView tv_money = (TextView) holder.getView(R.id.tv_money);
        if (transType.equals("trans_zy")) {
            tv_time.setVisibility(View.VISIBLE);
            tv_team_name.setVisibility(View.GONE);
            tv_team_zs.setVisibility(View.GONE);
            tv_team_sxf.setVisibility(View.GONE);
            tv_money.setCompoundDrawables(null, null, null, null);
        } else {
            tv_time.setVisibility(View.GONE);
            tv_team_name.setVisibility(View.VISIBLE);
            tv_team_name.setText(data.getShowName());
            tv_team_zs.setVisibility(View.VISIBLE);
            // The visibility set just above is decided again here, so the marker ends up visible
            // only when allowDirect is false and the row is direct.
            if (!allowDirect&&data.isDirectly()) {
                tv_team_zs.setVisibility(View.VISIBLE);
            } else {
                tv_team_zs.setVisibility(View.GONE);
            }
            tv_team_sxf.setVisibility(View.GONE);
            Drawable drawableRight = context.getResources().getDrawable(R.mipmap.right_arrow1);
            // setCompoundDrawables draws a drawable at its current bounds, so they are set first;
            // with empty bounds the arrow would not show.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());//设置边界
            tv_money.setCompoundDrawables(null, null, drawableRight, null);
        }

        tv_time.setText(data.getShowName());
        // The string amount is parsed, passed through parseAmount again as a number, then
        // formatted; 元 and a trailing space are appended.
        double amount = MoneyUtils.parseAmount(data.getAmount());
        String money = MoneyUtils.formatAmount(MoneyUtils.parseAmount(amount));
        money = money + "元 ";
        tv_money.setText(money);
        tv_money.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // The mode is checked when the tap happens, so a row bound in team mode does not
                // navigate after a switch back to "trans_zy".
                if (!transType.equals("trans_zy")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dateType", dateType);
                    bundle.putString("singleString", data.getShowKey());
                    // Opens the member-info route with the current date type and this row's show
                    // key, using a flags value of -1 and left-slide transitions.
                    ARouter.getInstance().build("/teammanager/MemberInfoAct").withFlags(-1).withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out).with(bundle).navigation();
                }
            }
        });
        // The outer row index is passed so clicks on inner items can report which outer row they
        // belong to.
        groupAdapter = new TransStatisGroupAdapter(context, groupPosition, data.getChildren());
        groupAdapter.setDateType(dateType);
        ((ScrollListView) holder.getView(R.id.exp_list_view)).setAdapter(groupAdapter);
    }

}
