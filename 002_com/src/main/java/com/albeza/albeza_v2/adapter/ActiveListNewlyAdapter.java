/*
 * Binds one activation record per list row. Order number, SN, company, hardware model, merchant
 * fields and activity name are copied as text, and two flag codes become yes/no words. Five
 * optional status groups are each shown or hidden depending on whether their status string is
 * empty. The status labels come from AccountIconUtil, with null statuses swapped for "" before the
 * call, and the base adapter holds the item list and calls onBind for each row.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.albeza.albeza_v2.bean.ActiveListNewlyRsBean;
import com.albeza.albeza_v2.util.AccountIconUtil;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * 激活查询列表
 * <p>
 */
public class ActiveListNewlyAdapter extends BaseItemAdapter<ActiveListNewlyRsBean.DataBean.SnActiveListBean> {
    private Context context;

    /**
     * Passes the item_active_query_list layout, the same one ActiveQueryListAdapter inflates, so
     * both adapters rely on the same view ids.
     */
    public ActiveListNewlyAdapter(Context context) {
        super(context, null, R.layout.item_active_query_list);
        this.context = context;
    }

    @Override
    public void onBind(ItemViewHolder viewHolder, int position, int viewType, final ActiveListNewlyRsBean.DataBean.SnActiveListBean data) {
        viewHolder.setText(R.id.tv_query, "激活订单号: " + data.getActiveOrderNo());//激活订单号
        viewHolder.setText(R.id.tv_snnum_value, data.getActiveSn());//SN号
        viewHolder.setText(R.id.tv_compain_value, data.getCompanyName());//归属公司
        viewHolder.setText(R.id.tv_jjzl_value, data.getHardwareModel());//机具种类
        viewHolder.setText(R.id.tv_merchantname_value, data.getOutMerchantName());//商户名称
        viewHolder.setText(R.id.tv_merchantphone_value, data.getOutMobileNo());//商户手机号
        viewHolder.setText(R.id.tv_company_merchanno_value, data.getMerchantNo());//内部商户号
        // Only the code "1" maps to "否"; any other value, null and "0" included, shows "是".
        viewHolder.setText(R.id.tv_isfirst_regist_value, "1".equals(data.getBeRepeat()) ? "否" : "是");//是否首次注册：1：否
        viewHolder.setText(R.id.tv_act_machineActivities_value, data.getActivityName());//机具活动
        // Same rule as the first-registration flag: "1" gives "有", and anything else, null
        // included, gives "没有".
        viewHolder.setText(R.id.tv_yq_jhjlzt_value, "1".equals(data.getActiveRewardStatus())? "有" : "没有");//邀请激活奖励
        RelativeLayout rl_first_dbzt_container = viewHolder.getView(R.id.rl_first_dbzt_container);//达标一等级
        RelativeLayout rl_secon_dbzt_container = viewHolder.getView(R.id.rl_secon_dbzt_container);//达标二等级
        RelativeLayout rl_three_dbzt_container = viewHolder.getView(R.id.rl_three_dbzt_container);//达标三等级
        RelativeLayout rl_four_dbzt_container = viewHolder.getView(R.id.rl_four_dbzt_container);//达标四等级
        RelativeLayout rl_active_bdbkkzt = viewHolder.getView(R.id.rl_active_bdbkkzt);//不达标扣款
        //激活后达标一状态
        if(TextUtils.isEmpty(data.getExamineRewardStatus1())) {
            rl_first_dbzt_container.setVisibility(View.GONE);
        }else  {
            rl_first_dbzt_container.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(data.getExamineRewardStatus2())) {
            rl_secon_dbzt_container.setVisibility(View.GONE);
        }else  {
            rl_secon_dbzt_container.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(data.getExamineRewardStatus3())) {
            rl_three_dbzt_container.setVisibility(View.GONE);
        }else  {
            rl_three_dbzt_container.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(data.getExamineRewardStatus4())) {
            rl_four_dbzt_container.setVisibility(View.GONE);
        }else  {
            rl_four_dbzt_container.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(data.getUnstandReduceStatus())) {
            rl_active_bdbkkzt.setVisibility(View.GONE);
        }else  {
            rl_active_bdbkkzt.setVisibility(View.VISIBLE);
        }
        // Null statuses are replaced by "" before the lookup, so the text helper never receives
        // null. The label is still set on hidden containers, which keeps it current if they are
        // shown for a later item.
        viewHolder.setText(R.id.tv_active_first_dbzt_value, AccountIconUtil.getExamineStatusText(data.getExamineRewardStatus1() == null ? "" : data.getExamineRewardStatus1()));
        viewHolder.setText(R.id.tv_active_secon_dbzt_value, AccountIconUtil.getExamineStatusText(data.getExamineRewardStatus2() == null ? "" : data.getExamineRewardStatus2()));
        viewHolder.setText(R.id.tv_active_three_dbzt_value, AccountIconUtil.getExamineStatusText(data.getExamineRewardStatus3() == null ? "" : data.getExamineRewardStatus3()));
        viewHolder.setText(R.id.tv_active_four_dbzt_value, AccountIconUtil.getExamineStatusText(data.getExamineRewardStatus4() == null ? "" : data.getExamineRewardStatus4()));
        // Appending "" turns whatever getReduceStatusText returns into a String for setText.
        viewHolder.setText(R.id.tv_active_bdbkkzt_value, AccountIconUtil.getReduceStatusText(data.getUnstandReduceStatus() == null ? "" : data.getUnstandReduceStatus()) + "");
    }

}
