/*
 * Binds each subordinate's transaction summary to a collapsible row: parent name, name with invite
 * code, total and active merchant counts, this month's and the three-month amounts, plus three
 * history rows. At most one row is expanded, tracked by selectedPosition, and setSelectedPosition
 * toggles it and redraws the list. A tap on the summary area only reports the row position through
 * OnExpandListener. The open row changes only when setSelectedPosition is called.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.TreeTransListRsBean;
import com.albeza.albeza_v2.ui.view.AutoHorizontalItemView;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

import java.util.List;

public class TreeTransAdapter extends BaseItemAdapter<TreeTransListRsBean.DataBean> {

    private Context context;
    /**
     * -1 means no row is expanded; any other value is the position of the one open row.
     */
    private int selectedPosition = -1;
    private OnExpandListener listener;

    public TreeTransAdapter(Context context) {
        super(context, null, R.layout.item_third_date_list);
        this.context = context;
    }

    /**
     * Selecting the open row again collapses it, and any other position opens that row and closes
     * the previous one. For example, with row 2 open, passing 2 gives -1 and passing 4 gives 4.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position == selectedPosition ? -1 : position;
        notifyDataSetChanged();
    }

    @Override
    public void onBind(ItemViewHolder helper, int position, int viewType, final TreeTransListRsBean.DataBean item) {
        TextView parentNameTxt = (TextView) helper.getView(R.id.tv_parent_name);
        if (!TextUtils.isEmpty(item.getParentName())) {
            // The "上级: " prefix is always shown, followed by nothing when there is no parent name.
            parentNameTxt.setText("上级: "+item.getParentName());
        }else{
            parentNameTxt.setText("上级: ");
        }
        //姓名
        TextView name = (TextView) helper.getView(R.id.tv_query);
        String nameStr = item.getCurrentName();
        String name_party = TextUtils.isEmpty(nameStr) ? "" : nameStr;
        String codeStr = item.getInviteCode();
        String code = TextUtils.isEmpty(codeStr) ?"":codeStr;
        // A null or empty name or code becomes an empty string, so the shortest label is " ()".
        // For example, name A with code 123 gives "A (123)".
        String sum = name_party + " ("+code+")";
        name.setText(sum);
        AutoHorizontalItemView atv_total_dev_nums = (AutoHorizontalItemView) helper.getView(R.id.atv_total_dev_nums);
        AutoHorizontalItemView atv_active_dev_nums = (AutoHorizontalItemView) helper.getView(R.id.atv_active_dev_nums);
        AutoHorizontalItemView atv_thismoth_total_jyl = (AutoHorizontalItemView) helper.getView(R.id.atv_thismoth_total_jyl);
        atv_total_dev_nums.setRightText(item.getTotalMerchantNum() + "台");
        atv_active_dev_nums.setRightText(item.getActiveMerchantNum() + "台");
        atv_thismoth_total_jyl.setRightText(MoneyUtils.formatMoney(item.getMonthTransAmount()) + "元");
        TextView merchinetypeValue = (TextView) helper.getView(R.id.tv_merchinetype_value);
        merchinetypeValue.setText(MoneyUtils.formatMoney(item.getThreeMonthTransAmount())+"元");
        //历史月交易量
        List<TreeTransListRsBean.DataBean.HistTransAmountListBean> histTransAmountList =
                item.getHistTransAmountList();
        // The history list must be non-null and hold at least three entries, since indexes 0 to 2
        // are read directly. getT1 fills each left text and the formatted getT2 fills each right
        // text.
        LinearLayout container = (LinearLayout) helper.getView(R.id.ll_three_other_container);
        AutoHorizontalItemView atv_1 = (AutoHorizontalItemView) helper.getView(R.id.atv_1);
        // A null entry leaves that history row's texts as the view last had them.
        if(histTransAmountList.get(0)!=null){
            atv_1.setLeftText(histTransAmountList.get(0).getT1());
            atv_1.setRightText(MoneyUtils.formatMoney(histTransAmountList.get(0).getT2())+"元");
        }
        AutoHorizontalItemView atv_2 = (AutoHorizontalItemView) helper.getView(R.id.atv_2);
        if(histTransAmountList.get(1)!=null){
            atv_2.setLeftText(histTransAmountList.get(1).getT1());
            atv_2.setRightText(MoneyUtils.formatMoney(histTransAmountList.get(1).getT2())+"元");
        }
        AutoHorizontalItemView atv_3 = (AutoHorizontalItemView) helper.getView(R.id.atv_3);
        if(histTransAmountList.get(2)!=null){
            atv_3.setLeftText(histTransAmountList.get(2).getT1());
            atv_3.setRightText(MoneyUtils.formatMoney(histTransAmountList.get(2).getT2())+"元");
        }
        //收起或则撑起历史月交易量
        RelativeLayout container_all = (RelativeLayout) helper.getView(R.id.rl_three_total_container);
        // The arrow swaps between the up and down drawables to match the expanded state set below.
        ImageView img = (ImageView) helper.getView(R.id.iv_gravy);
        // The click reports the position captured at bind time.
        container_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onExpand(position);
                }
            }
        });
        //修改展开或收起有数据时
        if (position == selectedPosition) {
            //展开
            container.setVisibility(View.VISIBLE);
            img.setBackgroundResource(R.mipmap.up_gary);
        } else {
            container.setVisibility(View.GONE);//关闭其他所有展开
            img.setBackgroundResource(R.mipmap.down_gary);
        }
    }

    public void setListener(OnExpandListener listener) {
        this.listener = listener;
    }

    public interface OnExpandListener {
        void onExpand(int position);
    }
}
