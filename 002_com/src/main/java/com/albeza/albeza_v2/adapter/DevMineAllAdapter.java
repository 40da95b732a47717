/*
 * Shows each device of the full device list as one row of item_dev_mine_all_layout, bound by the
 * base BaseItemAdapter through onBind. Each bind bolds the serial, fills model and receive time,
 * and maps source type "1" or "2" to a label. It shows active time with a "-" fallback and status
 * text from AccountIconUtil. The transaction count is parsed and formatted by MoneyUtils, and
 * "0.00" is shown when that count is null or empty. The copy icon copies the serial TextView's
 * current text.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.TerminalListPersonalAllRsBean;
import com.albeza.albeza_v2.ui.view.AutoHorizontalItemView;
import com.albeza.albeza_v2.util.AccountIconUtil;
import com.albeza.albeza_v2.util.AppUtil;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * 类说明 --归属设备 全部表
 */
public class DevMineAllAdapter extends BaseItemAdapter<TerminalListPersonalAllRsBean.DataBean> {

    private Context context;

    public DevMineAllAdapter(Context context) {
        super(context, null, R.layout.item_dev_mine_all_layout);
        this.context = context;
    }


    @Override
    public void onBind(ItemViewHolder helper, final int position, int viewType, TerminalListPersonalAllRsBean.DataBean item) {
        // With a null item nothing is bound, and the row's views keep their earlier contents.
        if(item == null)return;
        final TextView tv_dev_no = helper.getView(R.id.tv_dev_no);
        final ImageView iv_seven_date_expire = helper.getView(R.id.iv_seven_date_expire);
        final TextView tv_dev_no_value = helper.getView(R.id.tv_dev_no_value);
        tv_dev_no.getPaint().setFakeBoldText(true);
        tv_dev_no_value.getPaint().setFakeBoldText(true);
        ImageView iv_devno_tocopy = helper.getView(R.id.iv_devno_tocopy);

        AutoHorizontalItemView auto_dev_name = helper.getView(R.id.auto_dev_name);
        AutoHorizontalItemView auto_dev_rksj = helper.getView(R.id.auto_dev_rksj);
        AutoHorizontalItemView auto_dev_cgfs = helper.getView(R.id.auto_dev_cgfs);
        AutoHorizontalItemView auto_dev_jhsj = helper.getView(R.id.auto_dev_jhsj);
        AutoHorizontalItemView auto_dev_jhzt = helper.getView(R.id.auto_dev_jhzt);
        AutoHorizontalItemView auto_dev_total_amount = helper.getView(R.id.auto_dev_total_amount);

        /**==================一键复制======================*/
        iv_devno_tocopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies from the view rather than the item, so the text matches what this row
                // shows at the moment of the click.
                AppUtil.copyText(context, tv_dev_no_value.getText().toString());
            }
        });



        /**============数据填充=================**/
        tv_dev_no_value.setText(item.getSn());
        auto_dev_name.setRightText(item.getHardwareModel()); // 机具型号

        // 入库时间
        auto_dev_rksj.setRightText(!TextUtils.isEmpty(item.getReceiveTime())?item.getReceiveTime():"-");


        /**==================采购方式======================*/
        auto_dev_cgfs.setRightText("");
        // The cell was just cleared, so a source type other than "1" or "2", null included, leaves
        // it empty instead of keeping a recycled row's label. The string literal is on the left of
        // equals, so a null type cannot throw here.
        if("1".equals(item.getSourceType())){
            auto_dev_cgfs.setRightText("线下划拨");
        }else if("2".equals(item.getSourceType())){
            auto_dev_cgfs.setRightText("线上购买");
        }

        // 激活时间
        auto_dev_jhsj.setRightText(!TextUtils.isEmpty(item.getActiveTime()) ? item.getActiveTime():"-");

        // 激活状态
        auto_dev_jhzt.setRightText(AccountIconUtil.getActiveStatusText(item.getActiveStatus()));

        // 累计交易量
        auto_dev_total_amount.setRightText(!TextUtils.isEmpty(item.getTransCount())?MoneyUtils.formatMoney(MoneyUtils.parseAmount(item.getTransCount())):"0.00");


    }
}
