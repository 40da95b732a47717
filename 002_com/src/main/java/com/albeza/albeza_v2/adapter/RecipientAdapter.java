/*
 * Lists users who can receive a transfer, one row each with a checkbox, name, invite code and
 * phone. The checkbox mirrors each bean's own check flag, so the caller marks selections by
 * changing the beans and redrawing. A tap on the row container goes to the listener set with
 * setListener, together with the row's bean.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.albeza.albeza_v2.bean.ListTransferTerminalUserInfoRsBean;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * 选择接收人页面适配器
 *
 */
public class RecipientAdapter extends BaseItemAdapter<ListTransferTerminalUserInfoRsBean.DataBean> {

    private int selectedPosition = -1;

    /**
     * Stores the position and redraws every row; onBind takes the checked state from each bean,
     * not from this value.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public RecipientAdapter(Context context) {
        super(context, null, R.layout.item_devl_chooserecipient_list);
        this.context = context;
    }

    public interface RecipientClickListener {
        void onItemClick(View view, int position, ListTransferTerminalUserInfoRsBean.DataBean bean);
    }

    private RecipientClickListener listener;

    public void setListener(RecipientClickListener listener) {
        this.listener = listener;
    }

    private Context context;

    /**
     * In this adapter the third argument is the one sent to the listener as the position.
     */
    @Override
    public void onBind(ItemViewHolder holder, final int position, final int groupPosition, final ListTransferTerminalUserInfoRsBean.DataBean bean) {
        CheckBox checkBox = holder.getView(R.id.cb_item_check);
        // Both states are written so a reused row shows this bean's flag, not the one it had for
        // an earlier item.
        if (bean.isCheck()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        holder.setText(R.id.tv_name, bean.getUserName());
        holder.setText(R.id.tv_invitecode, bean.getInviteCode());
        holder.setText(R.id.tv_phone, bean.getMobilePhone());
        final LinearLayout container = holder.getView(R.id.ll_item_container);
        // A new listener is attached on each bind so the callback holds the bean now shown in this
        // row; if no listener is set, taps do nothing.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The row container is reported as the clicked view, with the third onBind
                    // argument as the position.
                    listener.onItemClick(container, groupPosition, bean);
                }
            }
        });

    }
}
