/*
 * Shows terminal rate change log rows with the SN, hardware model, merchant name and number, rate
 * names before and after the change, and the last update time. The status code picks a label, and
 * only code 3 reveals the remark container.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.ListTerminalChangeRateLogRsBean;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * Describe: 机具更改费率 适配器
 *
 */

public class TerminalRateChangeAdapter extends BaseItemAdapter<ListTerminalChangeRateLogRsBean.DataBean> {
    private Context context;

    public TerminalRateChangeAdapter(Context context) {
        super(context, null, R.layout.item_changerate_list);
        this.context = context;
    }

    @Override
    public void onBind(ItemViewHolder helper, int position, int viewType, ListTerminalChangeRateLogRsBean.DataBean item) {
        // A null item returns before any view is touched, so the row keeps whatever it last
        // showed.
        if (item == null) return;
        helper.setText(R.id.tv_query, "机具SN号: " + item.getSn());
        helper.setText(R.id.tv_merchinetype_value, item.getHardwareModel());
        helper.setText(R.id.tv_merchinename_value, item.getOutMerchantName());
        helper.setText(R.id.tv_merchinenum_value, item.getMerchantNo());
        helper.setText(R.id.tv_beforechange_rate_value, item.getOldBpName());
        helper.setText(R.id.tv_afterchange_value, item.getNewBpName());
        helper.setText(R.id.tv_changetime_value, item.getLastUpdateTime());

        RelativeLayout rl_Remark_container = (RelativeLayout) helper.getView(R.id.rl_remark_container);
        // The remark container is hidden up front so every path starts from hidden; the switch
        // then sets it again for each status.
        rl_Remark_container.setVisibility(View.GONE);
        // A null or empty status becomes the empty string, which the switch sends to default
        // instead of throwing NullPointerException.
        String status = TextUtils.isEmpty(item.getStatus()) ? "" : item.getStatus();
        TextView tv_1 = (TextView) helper.getView(R.id.tv_status_value);
        switch (status) {
            case "0":
                tv_1.setText("处理中");
                rl_Remark_container.setVisibility(View.GONE);
                break;
            case "1":
                tv_1.setText("修改成功");
                rl_Remark_container.setVisibility(View.GONE);
                break;
            case "2":
                tv_1.setText("修改失败");
                rl_Remark_container.setVisibility(View.GONE);
                break;
            // Code 3 is the only status that shows the remark container. Example: status 3 gives
            // 处理异常 with the remarks visible, while status 2 gives 修改失败 with them hidden.
            case "3":
                tv_1.setText("处理异常");
                rl_Remark_container.setVisibility(View.VISIBLE);
                break;
            default:
                tv_1.setText("");
                rl_Remark_container.setVisibility(View.GONE);
        }
    }
}
