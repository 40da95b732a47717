/*
 * Shows each device of the pending-assessment list as one row of item_dev_mine_underass_layout,
 * bound by the base BaseItemAdapter through onBind. Each bind writes the serial, model, activity
 * name, cycle text from AccountIconUtil, and examine end time. It shows target and current
 * amounts, each parsed then formatted by MoneyUtils. It then parses the end time as yyyy-MM-dd and
 * shows the near-expiry icon only when the whole days left come to 0 through 5. Any parse failure
 * hides that icon.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.TerminalListPersonalStandingRsBean;
import com.albeza.albeza_v2.ui.view.AutoHorizontalItemView;
import com.albeza.albeza_v2.util.AccountIconUtil;
import com.albeza.albeza_v2.util.AppUtil;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;
import com.orhanobut.logger.Logger;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 类说明 --归属设备 待考核表
 */
public class DevMineUnderAssAdapter extends BaseItemAdapter<TerminalListPersonalStandingRsBean.DataBean> {
    private Context context;

    public DevMineUnderAssAdapter(Context context) {
        super(context, null, R.layout.item_dev_mine_underass_layout);
        this.context = context;
    }


    @Override
    public void onBind(ItemViewHolder helper, final int position, int viewType, final TerminalListPersonalStandingRsBean.DataBean item) {
        if(item == null)return;
        final TextView tv_dev_no = helper.getView(R.id.tv_dev_no);
        final ImageView iv_seven_date_expire = helper.getView(R.id.iv_seven_date_expire);
        // Hidden at the start of every bind. The date check at the end sets the final state, and
        // every path through it sets the visibility again.
        iv_seven_date_expire.setVisibility(View.GONE);
        final TextView tv_dev_no_value = helper.getView(R.id.tv_dev_no_value);
        tv_dev_no.getPaint().setFakeBoldText(true);
        tv_dev_no_value.getPaint().setFakeBoldText(true);

        AutoHorizontalItemView auto_dev_name = helper.getView(R.id.auto_dev_name); //机具型号
        AutoHorizontalItemView auto_dev_hdmc = helper.getView(R.id.auto_dev_hdmc);//活动名称
        AutoHorizontalItemView auto_dev_khqc = helper.getView(R.id.auto_dev_khqc); //考核期次
        AutoHorizontalItemView auto_dev_khjz = helper.getView(R.id.auto_dev_khjz); // 考核截止时间
        AutoHorizontalItemView auto_dev_khje = helper.getView(R.id.auto_dev_khje); //考核额度
        AutoHorizontalItemView auto_dev_dqje = helper.getView(R.id.auto_dev_dqje); //当前累计金额


        /**============数据填充=================**/
        tv_dev_no_value.setText(item.getSn());

        /**==================一键复制======================*/
        ImageView iv_devno_tocopy = helper.getView(R.id.iv_devno_tocopy);
        iv_devno_tocopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.copyText(context, item.getSn());
            }
        });

        auto_dev_name.setRightText(item.getHardwareModel()); // 机具型号
        auto_dev_hdmc.setRightText(item.getActivityName()); //活动名称
        auto_dev_khqc.setRightText(AccountIconUtil.getExamineCycleText(item.getExamineCycle())); //考核期次
        auto_dev_khjz.setRightText(item.getExamineEndTime()); //考核截止

        // Each amount is parsed first and then formatted, so the target and the current total are
        // shown in the same money format.
        auto_dev_khje.setRightText(MoneyUtils.formatMoney(MoneyUtils.parseAmount(item.getTargetTransAmount()))); // 考核额度

        auto_dev_dqje.setRightText(MoneyUtils.formatMoney(MoneyUtils.parseAmount(item.getTransAmount()))); //当前累计金额

        //是否显示即将到期的icon
        Date date = new Date(System.currentTimeMillis());
        String examineEndTime = item.getExamineEndTime();
        // With no time part in the pattern, the end date parses to midnight at the start of that
        // day in the default time zone. A null or unparseable end time throws, and the catch below
        // hides the icon.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            long endTime = format.parse(examineEndTime).getTime();
            long nowdateTime = date.getTime();
            Logger.d("===endTime:" + endTime + "===nowdateTime:" + nowdateTime);
            // Worked example: an end 3.5 days ahead gives 302400 seconds, and 302400 / 86400 = 3
            // whole days, because integer division drops the fraction. A negative gap smaller than
            // one day, such as -43200 seconds, also gives 0, since Java division truncates toward
            // zero.
            long between = (endTime - nowdateTime) / 1000;//除以1000是为了转换成秒
            Logger.d("===between:" + between);
            long day = between / (24 * 3600);
            Logger.d("============day1:" + day);
            // The icon shows for day 0 to 5. Seven or more days away, or a past end more than a
            // day ago (day below 0), hides it.
            if (day>=0 && day <6){
                iv_seven_date_expire.setVisibility(View.VISIBLE);
            }else {
                iv_seven_date_expire.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.d("============day1Exception :" + e.toString());
            e.printStackTrace();
            iv_seven_date_expire.setVisibility(View.GONE);
        }
    }
}
