/*
 * Shows each device of the met-target list as one row of item_dev_mine_overass_layout. The base
 * BaseItemAdapter calls onBind for each row. Each bind writes model, receive time, active time,
 * formatted transaction count and serial. It turns the examine cycle "1" to "4" into a period
 * label and shows the standard status text from AccountIconUtil. It also wires the copy icon to
 * the item's serial.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.TerminalListPersonStandardEndRsBean;
import com.albeza.albeza_v2.ui.view.AutoHorizontalItemView;
import com.albeza.albeza_v2.util.AccountIconUtil;
import com.albeza.albeza_v2.util.AppUtil;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * 类说明 --归属设备 已达标表
 */
public class DevMineOverAssAdapter extends BaseItemAdapter<TerminalListPersonStandardEndRsBean.DataBean> {

    private Context context;

    public DevMineOverAssAdapter(Context context) {
        super(context, null, R.layout.item_dev_mine_overass_layout);
        this.context = context;

    }


    @Override
    public void onBind(ItemViewHolder helper, final int position, int viewType, final TerminalListPersonStandardEndRsBean.DataBean item) {
        if(item == null)return;
        TextView tv_dev_no = helper.getView(R.id.tv_dev_no);
        final TextView tv_dev_no_value = helper.getView(R.id.tv_dev_no_value);
        tv_dev_no.getPaint().setFakeBoldText(true);
        tv_dev_no_value.getPaint().setFakeBoldText(true);

        AutoHorizontalItemView auto_dev_name = helper.getView(R.id.auto_dev_name);
        AutoHorizontalItemView auto_dev_rksj = helper.getView(R.id.auto_dev_rksj);
        AutoHorizontalItemView auto_dev_jhsj = helper.getView(R.id.auto_dev_jhsj);

        AutoHorizontalItemView auto_dev_ljjyl = helper.getView(R.id.auto_dev_ljjyl);
        AutoHorizontalItemView auto_dev_khjsdq = helper.getView(R.id.auto_dev_khjsdq);
        AutoHorizontalItemView auto_dev_khjg = helper.getView(R.id.auto_dev_khjg);


        auto_dev_name.setRightText(item.getHardwareModel()); //机具型号

        auto_dev_rksj.setRightText(!TextUtils.isEmpty(item.getReceiveTime())?item.getReceiveTime():"-");//入库时间

        // Unlike the receive time above, the active time has no "-" fallback, so a null or empty
        // value is handed to the row unchanged.
        auto_dev_jhsj.setRightText(item.getActiveTime());// 激活时间

        // The count goes straight to formatMoney, without the parseAmount step the other list
        // adapters use first. Concatenating with "" yields a String whatever formatMoney returns.
        auto_dev_ljjyl.setRightText("" + MoneyUtils.formatMoney(item.getTransCount()));//累计交易量

        tv_dev_no_value.setText(item.getSn());//SN
        String examineCycle = item.getExamineCycle();
        String  desc = ""; //考核周期
        // A null cycle is replaced by "" because a switch on a null String throws
        // NullPointerException. Any value other than "1" to "4", for example "5", leaves desc
        // empty.
        switch (examineCycle == null ? "" : examineCycle) {
            case "1":
                desc = "第一期";
                break;
            case "2":
                desc = "第二期";
                break;
            case "3":
                desc = "第三期";
                break;
            case "4":
                desc = "第四期";
                break;
            default:
                break;
        }
        auto_dev_khjsdq.setRightText(desc); //考核周期

        String standardStatus = item.getStandardStatus();
        String  des = AccountIconUtil.getStandardStatusText(standardStatus);
        // An empty or null status text shows "-" in the result cell.
        auto_dev_khjg.setRightText(TextUtils.isEmpty(des) ? "-" : des); // 考核结果
        /**==================一键复制======================*/
        ImageView iv_devno_tocopy = helper.getView(R.id.iv_devno_tocopy);
        iv_devno_tocopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies item.getSn() captured at bind time, which is why item is declared final,
                // rather than the TextView's text.
                AppUtil.copyText(context, item.getSn());
            }
        });
    }
}
