/*
 * Shows terminal activity change log rows: the SN, hardware model, activity names before and after
 * the change, change time, and a status label mapped from the status code. Codes 0 to 3 map to
 * 处理中, 修改成功, 修改失败 and 处理异常. Any other code leaves the status empty.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.ListTerminalChangeActivesLogRsBean;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * Describe: 机具更改活动记录 适配器
 */
public class TerminalActiveChangeAdapter extends BaseItemAdapter<ListTerminalChangeActivesLogRsBean.DataBean> {
    private Context context;

    public TerminalActiveChangeAdapter(Context context) {
        super(context, null, R.layout.item_devchange_actives_list);
        this.context = context;
    }

    @Override
    public void onBind(ItemViewHolder helper, int position, int viewType, ListTerminalChangeActivesLogRsBean.DataBean item) {
        helper.setText(R.id.tv_query, "机具SN号:" + item.getSn());
        helper.setText(R.id.tv_merchinetype_value, item.getHardwareModel());
        helper.setText(R.id.tv_beforechange_value, item.getOldActivityName());
        helper.setText(R.id.tv_afterchange_value, item.getNewActivityName());
        helper.setText(R.id.tv_changetime_value, item.getCreateTime());
        helper.setText(R.id.tv_status_value, item.getNewActivityName());
        TextView tvStatus = (TextView) helper.getView(R.id.tv_status_value);
        // The status view is blanked before the switch, so codes outside 0 to 3 show empty text
        // rather than any earlier value.
        tvStatus.setText("");
        // String.valueOf turns the status into text whatever its type; if getStatus returns an
        // object, a null becomes "null" and reaches default instead of throwing. Example: status 2
        // shows 修改失败.
        switch (String.valueOf(item.getStatus())) {
            case "0":
                tvStatus.setText("处理中");
                break;
            case "1":
                tvStatus.setText("修改成功");
                break;
            case "2":
                tvStatus.setText("修改失败");
                break;
            case "3":
                tvStatus.setText("处理异常");
                break;
            default:
                tvStatus.setText("");
        }
    }

}
