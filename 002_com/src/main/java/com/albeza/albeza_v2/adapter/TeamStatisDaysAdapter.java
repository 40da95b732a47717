/*
 * Lists first-level teams with their activation device counts, and nests under each row a
 * TeamChildAdapter over that team's children list. The statistic type and date type are set from
 * outside. The date type is handed to each child adapter and put into a bundle when the count is
 * tapped. That tap opens the member info page through ARouter with the team's show key.
 */
package com.albeza.albeza_v2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.albeza_v2.bean.PersonActiveCountTeamInfo;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.view.ScrollListView;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * Function:团队管理界面的-团队激活统计-adapter,显示一级团队以后进行二级团队的显示
 */
public class TeamStatisDaysAdapter extends BaseItemAdapter<PersonActiveCountTeamInfo.Data.ListBean> {

    private Context context;
    private String statisType = "activation_team";
    private String dateType = "DAY";
    /**
     * true hides the direct-member tag on every row; false shows it only for teams where
     * isDirectly is true.
     */
    private boolean directOnly = true;//true时不显示直属标识
    private TeamChildAdapter childAdapter;

    public TeamStatisDaysAdapter(Context context) {
        super(context, null, R.layout.item_trans_statis_days);
        this.context = context;
    }

    /**
     * Redraws at once, so bound rows pick up the new date type; setDirectOnly does not redraw and
     * takes effect only when rows bind again.
     */
    public void setTypeAndDate(String type,String date){
        this.statisType = type;
        this.dateType = date;
        notifyDataSetChanged();
    }
    public void setDirectOnly(boolean directOnly){
        this.directOnly = directOnly;
    }


    @Override
    public void onBind(ItemViewHolder viewHolder, int position, int viewType, final PersonActiveCountTeamInfo.Data.ListBean data) {
        TextView item_tv_time = viewHolder.findView(R.id.tv_time);
        TextView tv_team_name = viewHolder.findView(R.id.tv_team_name);
        TextView tv_team_zs = viewHolder.findView(R.id.tv_team_zs);
        TextView tv_team_sxf = viewHolder.findView(R.id.tv_team_sxf);
        TextView tv_money = viewHolder.findView(R.id.tv_money);

        // The time view stays hidden for team rows, so the name set on it further down is not
        // shown.
        item_tv_time.setVisibility(View.GONE);
        tv_team_name.setVisibility(View.VISIBLE);
        tv_team_name.setText(data.getShowName());
        tv_team_zs.setVisibility(View.VISIBLE);
        // Example: directOnly false with isDirectly true shows the tag, while directOnly true
        // hides it whatever isDirectly returns.
        if(!directOnly){
            if(data.isDirectly()){
                tv_team_zs.setVisibility(View.VISIBLE);
            }else{
                tv_team_zs.setVisibility(View.GONE);
            }
        }else{
            tv_team_zs.setVisibility(View.GONE);
        }
        tv_team_sxf.setVisibility(View.GONE);
        Drawable drawable = context.getResources().getDrawable(R.mipmap.right_arrow1);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        item_tv_time.setText(data.getShowName());//这里拿到显示的名字
        tv_money.setText(data.getCount() + "台 ");
        tv_money.setOnClickListener(new View.OnClickListener() {//点击进入成员信息页面查看
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // dateType is read when the tap happens, so a later setTypeAndDate changes what an
                // already bound row sends.
                Bundle bundle = new Bundle();
                bundle.putString("dateType", dateType);//时间类型
                bundle.putString("singleString", data.getShowKey());
                ARouter.getInstance().build("/teammanager/MemberInfoAct")
                        .withFlags(-1)
                        .withTransition(R.anim.eposp_push_left_in,R.anim.eposp_push_left_out)
                        .with(bundle)
                        .navigation();
            }
        });

        //子listview
        childAdapter = new TeamChildAdapter(context, viewType, data.getChildren());
        // Each bind builds a new child adapter over this row's children list and replaces the
        // childAdapter field, so the field holds only the adapter of the row bound last. viewType
        // is passed in the position slot, which TeamChildAdapter does not store.
        childAdapter.setDateType(dateType);
        ScrollListView mExpandableListView = viewHolder.findView(R.id.exp_list_view);//二级团队列表
        mExpandableListView.setAdapter(childAdapter);
    }


}
