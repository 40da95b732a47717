/*
 * Fills the transfer-record list, one row per transfer with time, counterparty name, invite code,
 * phone, status, quantity, model and SN. The record type chooses whether the counterparty labels
 * read as initiator or as receiver. A detail button appears only for records with more SNs, and
 * tapping it passes the row's position to a listener of IntegralTransferRecordAdapter's
 * OnDetailClickListener type.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.bean.TransferRecordRsBean;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * 机具划拨-调拨记录-调拨流水适配器
 *
 *
 */
public class TransferRecordAdapter extends BaseItemAdapter<TransferRecordRsBean.DataBean> {
    private IntegralTransferRecordAdapter.OnDetailClickListener listener;

    public TransferRecordAdapter(Context context) {
        super(context, null, R.layout.item_transfer_record_input_list);
        this.context = context;
    }

    public void setListener(IntegralTransferRecordAdapter.OnDetailClickListener listener) {
        this.listener = listener;
    }

    public interface DetailClickListener {
        void onSelect(int position);
    }

    private Context context;

    @Override
    public void onBind(ItemViewHolder holder, final int position, final int pos, TransferRecordRsBean.DataBean bean) {
        // "IN" records show the counterparty as the initiator; every other type shows the
        // counterparty as the receiver.
        if ("IN".equals(bean.getType())) {
            holder.setText(R.id.tv_name_title, "发起人姓名");
            holder.setText(R.id.tv_code_title, "发起人邀请码");
            holder.setText(R.id.tv_phone_title, "发起人手机号");
        } else {
            holder.setText(R.id.tv_name_title, "接收人姓名");
            holder.setText(R.id.tv_code_title, "接收人邀请码");
            holder.setText(R.id.tv_phone_title, "接收人手机号");
        }
        holder.setText(R.id.tv_lanchtime_value, bean.getCreateTime());
        holder.setText(R.id.tv_receiver_nickname_value, bean.getUserName());
        holder.setText(R.id.tv_receiver_invitecode_value,bean.getInviteCode());
        holder.setText(R.id.tv_receiver_phone_value, bean.getMobileNo());
        // Only status "1" is shown, as completed; every other status leaves the field blank.
        holder.setText(R.id.tv_status_value, "1".equals(bean.getOrderStatus()) ? "已完成" : "");
        holder.setText(R.id.tv_number_value, bean.getNum());
        holder.setText(R.id.tv_dev_type_value, bean.getHardwareModel());
        holder.setText(R.id.tv_snnum_value, bean.getSn());
        CustomButton customButton = holder.getView(R.id.ctb_todetail);
        // Both states are written so a reused row does not keep an earlier record's button.
        if (bean.isHasMoreSn()){
            customButton.setVisibility(View.VISIBLE);
        }else {
            customButton.setVisibility(View.GONE);
        }
        customButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The second onBind argument is the position reported to the listener.
                    listener.onDetailClick(position);
                }
            }
        });
    }
}
