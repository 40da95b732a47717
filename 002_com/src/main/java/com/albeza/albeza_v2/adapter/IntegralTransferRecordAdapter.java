/*
 * Fills one integral-transfer record row per data item and relabels the counterpart fields by
 * transfer direction. Each row's detail button reports the row's position to a listener registered
 * through setOnDetailClickListener.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.bean.ListTransferIntegralRsBean;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * 积分转账记录的adapter
 */
public class IntegralTransferRecordAdapter extends BaseItemAdapter<ListTransferIntegralRsBean.DataBean> {

    private Context context;

    private OnDetailClickListener listener;

    public IntegralTransferRecordAdapter(Context context) {
        super(context, null, R.layout.item_integral_transfer_record_list);
        this.context = context;
    }

    @Override
    public void onBind(ItemViewHolder holder, final int position, int viewType, ListTransferIntegralRsBean.DataBean data) {
        holder.setText(R.id.tv_inte_lanchtime_value, data.getTransferTime());
        holder.setText(R.id.tv_inte_nickname_value, data.getUserName());
        holder.setText(R.id.tv_inte_invitecode_value, data.getInviteCode());
        holder.setText(R.id.tv_inte_phone_value, data.getMobilePhone());
        // The count gets a unit suffix, so an integral number of 50 shows as "50积分".
        holder.setText(R.id.tv_snnum_value,data.getIntegralNum() + "积分");
        // Only the exact value "IN" picks the initiator labels; any other value, null included,
        // falls to the receiver labels.
        if ("IN".equals(data.getTransType())) {
            holder.setText(R.id.tv_inte_nickname_title, "发起人姓名");
            holder.setText(R.id.tv_inte_invitecode_title, "发起人邀请码");
            holder.setText(R.id.tv_inte_phone_title, "发起人手机号");
        } else {
            holder.setText(R.id.tv_inte_nickname_title, "接收人姓名");
            holder.setText(R.id.tv_inte_invitecode_title, "接收人邀请码");
            holder.setText(R.id.tv_inte_phone_title, "接收人手机号");
        }

        CustomButton ctbTodetail = holder.getView(R.id.ctb_todetail);
        ctbTodetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a listener is set; the listener used is the one held at
                // tap time.
                if (listener != null) {
                    // position is the value captured when this row was bound.
                    listener.onDetailClick(position);
                }
            }
        });
    }
    public void setOnDetailClickListener(OnDetailClickListener listener) {
        this.listener = listener;
    }

    public interface OnDetailClickListener {
        void onDetailClick(int position);
    }

}
