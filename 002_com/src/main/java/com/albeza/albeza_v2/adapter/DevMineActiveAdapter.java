/*
 * Shows each device of the active list as one row of item_dev_mine_beactives_layout, filled by the
 * base BaseItemAdapter, which calls onBind with a view holder for that row. Each bind bolds the
 * serial label and value, writes the serial, hardware model and receive time, and wires the copy
 * icon to the serial that is currently on screen.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.TerminalListPersonalActiveRsBean;
import com.albeza.albeza_v2.ui.view.AutoHorizontalItemView;
import com.albeza.albeza_v2.util.AppUtil;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * 类说明 ---设备通--我的设备--生效表
 */
public class DevMineActiveAdapter extends BaseItemAdapter<TerminalListPersonalActiveRsBean.DataBean> {
    private Context context;

    public DevMineActiveAdapter(Context context) {
        super(context, null, R.layout.item_dev_mine_beactives_layout);
        this.context = context;
    }


    @Override
    public void onBind(ItemViewHolder helper, final int position, int viewType, TerminalListPersonalActiveRsBean.DataBean item) {
        // A null item returns before any view is touched, so the row keeps whatever its views
        // already held.
        if(item == null)return;
        final TextView tv_dev_no = helper.getView(R.id.tv_dev_no);
        final TextView tv_dev_no_value = helper.getView(R.id.tv_dev_no_value);
        tv_dev_no.getPaint().setFakeBoldText(true);
        tv_dev_no_value.getPaint().setFakeBoldText(true);

        AutoHorizontalItemView auto_dev_name = helper.getView(R.id.auto_dev_name);
        AutoHorizontalItemView auto_dev_rksj = helper.getView(R.id.auto_dev_rksj);

        /**==================一键复制======================*/
        ImageView iv_devno_tocopy = helper.getView(R.id.iv_devno_tocopy);
        iv_devno_tocopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the TextView at click time instead of the item, so it copies the serial
                // written by the latest bind of this row.
                AppUtil.copyText(context, tv_dev_no_value.getText().toString());
            }
        });

        tv_dev_no_value.setText(item.getSn());
        // The model is shown as given, while the receive time written next falls back to "-" when
        // it is null or empty.
        auto_dev_name.setRightText(item.getHardwareModel()); // 机具型号

        // 入库时间
        auto_dev_rksj.setRightText(!TextUtils.isEmpty(item.getReceiveTime())?item.getReceiveTime():"-");

    }
}
