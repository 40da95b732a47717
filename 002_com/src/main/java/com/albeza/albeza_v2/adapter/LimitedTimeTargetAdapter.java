/*
 * Shows one limited-time target reward order per row: order number, bookkeeping status translated
 * from its code, time, serial number, model, number of devices assessed, and a reward line built
 * from the cash and points amounts. A null bean leaves the row unbound.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.LimitedTimeRewardListRsBean;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 *
 * <p>
 * 激活查询-限时达标
 */

public class LimitedTimeTargetAdapter extends BaseItemAdapter<LimitedTimeRewardListRsBean.DataBean> {
    private android.content.Context context;

    public LimitedTimeTargetAdapter(Context context) {
        super(context, null, R.layout.item_active_thetarget_list);
        this.context = context;
    }

    @Override
    public void onBind(ItemViewHolder viewHolder, int position, int viewType, final LimitedTimeRewardListRsBean.DataBean data) {
        // Returning early leaves whatever the row views already held.
        if(data == null) {
            return;
        }
        //            对账状态 0：未入账 1：已入账 2：入账失败 3：无需入账
        viewHolder.setText(R.id.tv_active_thetarget_orderno, "订单编号："+
                (!TextUtils.isEmpty(data.getOrderNo()) ? data.getOrderNo() : ""));
        // A null status becomes "" first because switching on a null String throws a
        // NullPointerException.
        viewHolder.setText(R.id.tv_account_status_value, translateRechargeStatus(data.getRechargeStatus() == null ? "" :data.getRechargeStatus()));
        viewHolder.setText(R.id.tv_account_time_value, data.getRechargeTime());
        viewHolder.setText(R.id.tv_account_serialno_value, data.getSerialNo());
        viewHolder.setText(R.id.tv_typeequiment_value, data.getHardwareModel());
        viewHolder.setText(R.id.tv_assessment_tool_value, data.getStandardNum()+"台");
        TextView textView = viewHolder.getView(R.id.tv_owerof_reward_value);
        String reward = "";
        // Cash counts only when it is non-empty and MoneyUtils.parseAmount gives more than 0, and
        // points are added only when cash counts. Examples: cash "5" and points "100" give
        // "5元+100积分"; cash "5" and points "0" give "5元"; cash "0" and points "20" give "20积分";
        // both empty give "0元".
        if (!TextUtils.isEmpty(data.getFirstRegistOwnselfAmount()) &&
                MoneyUtils.parseAmount(data.getFirstRegistOwnselfAmount()) > 0) {
            //有现金
            reward = data.getFirstRegistOwnselfAmount()+"元";
            if(!TextUtils.isEmpty(data.getFirstRegistOwnselfIntegral()) &&
                    MoneyUtils.parseAmount(data.getFirstRegistOwnselfIntegral()) > 0) {
                reward += "+"+data.getFirstRegistOwnselfIntegral()+"积分";
            }
        }else if (!TextUtils.isEmpty(data.getFirstRegistOwnselfIntegral()) &&
                MoneyUtils.parseAmount(data.getFirstRegistOwnselfIntegral()) > 0) {
            reward = data.getFirstRegistOwnselfIntegral()+"积分";
        } else {
            reward = "0元";
        }
        textView.setText(reward);
    }

    //对账状态 0：未入账 1：已入账 2：入账失败 3：无需入账
    private String translateRechargeStatus(String value) {
        String rechargeStatus = "";
        switch (value) {
            case "0":
                rechargeStatus = "未入账";
                break;
            case "1":
                rechargeStatus = "已入账";
                break;
            case "2":
                rechargeStatus = "入账失败";
                break;
            case "3":
                rechargeStatus = "无需入账";
                break;
        }
        return rechargeStatus;
    }
}
