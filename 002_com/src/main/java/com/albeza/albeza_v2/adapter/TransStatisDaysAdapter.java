/*
 * Shows activation statistics rows, each with a label, a device count and a nested list of child
 * entries. A filter of activation type and date type, changed through setFilter, decides whether a
 * row shows its time label or its team label. The filter is also handed to the child list and to
 * the detail screen. Tapping the count opens the activation detail screen only for the
 * activation_zy type.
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
import com.albeza.albeza_v2.bean.PersonActiveCountInfo;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.view.ScrollListView;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

public class TransStatisDaysAdapter extends BaseItemAdapter<PersonActiveCountInfo.Data>{

    /**
     * Rows use the activation_zy layout by day until setFilter is called.
     */
    private String activeType = "activation_zy";
    private String dateType = "DAY";
    private Context context;
    private LayoutInflater inflater;
    private TeamChildAdapter childAdapter;

    public TransStatisDaysAdapter(Context context) {
        super(context, null, R.layout.item_trans_statis_days);
        this.context = context;
    }

    /**
     * Both values are replaced together and every visible row rebinds, which also rebuilds each
     * nested child adapter with the new dateType.
     */
    public void setFilter(String activeType, String dateType){
        this.activeType = activeType;
        this.dateType = dateType;

        notifyDataSetChanged();
    }

    @Override
    public void onBind(ItemViewHolder helper, final int itemLayoutId, final int position, final PersonActiveCountInfo.Data item) {
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_team_name = helper.getView(R.id.tv_team_name);
        TextView tv_team_zs = helper.getView(R.id.tv_team_zs);
        TextView tv_team_sxf = helper.getView(R.id.tv_team_sxf);
        TextView tv_money = helper.getView(R.id.tv_money);

        // For activation_zy only the time label shows; any other type shows the team name and,
        // only for items whose isDirectly is true, the tv_team_zs label.
        if(activeType.equals("activation_zy")){
            tv_time.setVisibility(View.VISIBLE);
            tv_team_name.setVisibility(View.GONE);
            tv_team_zs.setVisibility(View.GONE);
            tv_team_sxf.setVisibility(View.GONE);
        }else{
            tv_time.setVisibility(View.GONE);
            tv_team_name.setVisibility(View.VISIBLE);
            tv_team_zs.setVisibility(View.VISIBLE);
            if(item.isDirectly()){
                tv_team_zs.setVisibility(View.VISIBLE);
            }else{
                tv_team_zs.setVisibility(View.GONE);
            }
            tv_team_sxf.setVisibility(View.GONE);
            Drawable drawableRight = context.getResources().getDrawable(R.mipmap.right_arrow1);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        }
        // Both labels get the same text, and visibility decides which one the user sees.
        tv_time.setText(item.getShowName());
        tv_team_name.setText(item.getShowName());
        // Shows the count followed by a unit suffix, so a count of 12 reads "12台 ".
        tv_money.setText(item.getCount() + "台 ");

        tv_money.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                // activeType is read when the tap happens, so under any other type a tap on the
                // count does nothing.
                if(activeType.equals("activation_zy")){
                    Bundle bundle = new Bundle();
                    bundle.putString("dateType", dateType);
                    // The row's show name is sent under the key dataTime, alongside dateType.
                    bundle.putString("dataTime", item.getShowName());
                    ARouter.getInstance().build("/datasanalysis/ActivationStatisDetilsAct")
                            .withFlags(-1)
                            .withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out)
                            .with(bundle)
                            .navigation();
                }
            }
        });

        ScrollListView exp_list_view = helper.getView(R.id.exp_list_view);

        // A new child adapter is built on every bind and stored in the shared field, so the field
        // only refers to the most recently bound row's adapter.
        childAdapter = new TeamChildAdapter(context, itemLayoutId, item.getChildren());
        childAdapter.setDateType(dateType);
        exp_list_view.setAdapter(childAdapter);

    }
}
