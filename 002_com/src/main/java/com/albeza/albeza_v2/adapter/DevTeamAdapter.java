/*
 * Shows team members as rows of item_dev_team_layout. Each row has the name, invite code, device
 * count and an expandable list of per-model counts built as AutoHorizontalItemView children. At
 * most one row is open, tracked by expandedPosition. A click on the row's check area only reports
 * the position through OnExpandListener, and setExpandedPosition toggles that index and rebinds
 * all rows. setFlag("1") hides the direct-member badge on every row.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.TerminalListPersonTeamAllRsBean;
import com.albeza.albeza_v2.ui.view.AutoHorizontalItemView;
import com.albeza.albeza_v2.ui.view.ColorTextView;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

import java.util.List;

/**
 * 类说明 设备信息---- 我的团队列表
 */
public class DevTeamAdapter extends BaseItemAdapter<TerminalListPersonTeamAllRsBean.DataBean> {
    private Context context;
    private String flag = "";
    /**
     * -1 means no row is open. Only one row can be open at a time, because a single index is kept.
     * Example: with row 2 open, passing 5 opens row 5 and closes row 2, and passing 5 again gives
     * -1.
     */
    private int expandedPosition = -1;

    public DevTeamAdapter(Context context) {
        super(context, null, R.layout.item_dev_team_layout);
        this.context = context;
    }

    public void setExpandedPosition(int position) {
        // Passing the open position again closes it.
        this.expandedPosition = position == expandedPosition ? -1 : position;
        notifyDataSetChanged();
    }


    @Override
    public void onBind(ItemViewHolder helper, final int position, int viewType, final TerminalListPersonTeamAllRsBean.DataBean item) {
        final LinearLayout ll_team_bottom_container = helper.getView(R.id.ll_team_bottom_container);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_no_value = helper.getView(R.id.tv_no_value);

        ColorTextView ctv_member_flag = helper.getView(R.id.ctv_member_flag);
        TextView tv_number_value = helper.getView(R.id.tv_number_value);

        ImageView iv_right_icon = helper.getView(R.id.iv_right_icon);
        RelativeLayout rl_check_container = helper.getView(R.id.rl_check_container);

        tv_name.getPaint().setFakeBoldText(true);
        tv_no_value.getPaint().setFakeBoldText(true);
        tv_number_value.getPaint().setFakeBoldText(true);

        tv_name.setText(item.getUserName());
        tv_no_value.setText(item.getInviteCode());

        final View view_line = helper.getView(R.id.view_line);
        // The badge shows only when flag is not "1" and the item's directly value equals "1".
        // Every other case, null included, hides it.
        if (!"1".equals(flag)) {
            if ("1".equals(item.getDirectly())){
                ctv_member_flag.setVisibility(View.VISIBLE);
            }else{
                ctv_member_flag.setVisibility(View.GONE);
            }
        } else {
            ctv_member_flag.setVisibility(View.GONE);
        }
        tv_number_value.setText(item.getCount() + "台");
        // The container is cleared before the hardware lines are added, so a recycled row never
        // keeps lines from an earlier item.
        ll_team_bottom_container.removeAllViews();

        List<TerminalListPersonTeamAllRsBean.DataBean.HardwareListBean> hardwareList = item.getHardwareList();
        ll_team_bottom_container.removeAllViews();
        if (hardwareList != null && !hardwareList.isEmpty()) {
            for (TerminalListPersonTeamAllRsBean.DataBean.HardwareListBean hardwareListBean:hardwareList){
                // One new line per hardware entry. For example, two models give two lines, each
                // with the model on the left and its count plus "台" on the right. A null or empty
                // list leaves the container empty.
                AutoHorizontalItemView aihiv = new AutoHorizontalItemView(context);
                aihiv.setLeftText(hardwareListBean.getHardwareModel());
                aihiv.setRightText(hardwareListBean.getCount() + "台");
                ll_team_bottom_container.addView(aihiv);
            }
        }
        rl_check_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Expansion is not changed here. The listener gets the position captured at
                    // bind time, and a null listener makes the click do nothing.
                    listener.onExpand(position);
                }
            }
        });
        // The expanded row is shown open on every bind. The up arrow marks open. All other rows
        // are forced closed with a down arrow.
        if (position == expandedPosition){
            ll_team_bottom_container.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            iv_right_icon.setImageResource(R.mipmap.icon_triangle_up);
        }else{
            ll_team_bottom_container.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            iv_right_icon.setImageResource(R.mipmap.icon_triangle_down);
        }

    }

    /**
     * @param flag 默认为“”，为“1”时不显示成员标识
     */
    public void setFlag(String flag) {
        this.flag = flag;
        // Rebinds all rows so the badge rule above applies at once.
        notifyDataSetChanged();
    }

    /**
     * Receives row clicks from the check area. It is set by the host and may stay null.
     */
    private OnExpandListener listener;
    public void setOnExpandListener(OnExpandListener listener){
        this.listener = listener;
    }


    /**
     * Callback for a row click, carrying the adapter position of that row.
     */
    public interface OnExpandListener{
        void onExpand(int position);
    }


}
