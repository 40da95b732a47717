/*
 * Binds withdrawal records to rows showing the account icon and type, payee name, a bank name
 * shortened past ten characters, the card tail, the formatted amount, the time and a status label.
 * Statuses "0" and "1" both read as in progress in blue, "2" as success in grey, and "3" as
 * failure in red with the result message shown below.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.bean.WithdrawllistRsBean;
import com.albeza.albeza_v2.util.AccountIconUtil;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

@SuppressWarnings("ALL")
public class WithdrawAdapter extends BaseItemAdapter<WithdrawllistRsBean.DataBean.ListBean> {

    private Context context;

    public WithdrawAdapter(Context context) {
        super(context, null, R.layout.item_tixian);
        this.context = context;
    }

    @Override
    public void onBind(ItemViewHolder helper, int position, int viewType, final WithdrawllistRsBean.DataBean.ListBean item) {
        //账户图标
        helper.setImageResource(R.id.iv_account_tx, AccountIconUtil.getAccountIcon
                (item.getAccountTypeValue()));
        // 账户类型
        helper.setText(R.id.tv_account_tx, item.getAccountTypeName());
        //收款人姓名
        helper.setText(R.id.tv_name_tx, item.getAccName());
        //开户银行名称--10个字符
        String bankName = item.getBankName();
        // Names longer than ten characters keep their first nine plus "...". For example, a
        // 12-character name becomes 9 characters and the dots, while exactly ten characters stays
        // whole.
        if (!TextUtils.isEmpty(bankName) && bankName.length() > 10) {
            bankName = bankName.substring(0, 9) + "...";
        }
        helper.setText(R.id.tv_bank_name_tx, bankName);
        //尾号
        helper.setText(R.id.tv_bank_accno_tx, "(尾号:"
                + item.getAccNo() + ")");
        //提现金额
        helper.setText(R.id.tv_money_tx, MoneyUtils.formatAmount(item.getAmount()));
        //提现时间
        helper.setText(R.id.tv_time, item.getCreateTime());
        //提现失败原因
        TextView tv_tixian_resultmsg = (TextView) helper.getView(R.id.tv_tixian_resultmsg);
        // The failure message is cleared and hidden first so a recycled row does not keep an
        // earlier record's reason; only status "3" shows it again.
        tv_tixian_resultmsg.setText("");
        tv_tixian_resultmsg.setVisibility(View.GONE);
        // Any status other than "0" to "3" leaves the status label's text and colour as the view
        // last had them.
        if ("0".equals(item.getStatus())) {
            helper.setText(R.id.tv_tixian_type, "提现中");
            ((TextView) helper.getView(R.id.tv_tixian_type)).setTextColor(context.getResources().getColor(R.color.color_019CFF));
        } else if ("1".equals(item.getStatus())) {
            helper.setText(R.id.tv_tixian_type, "提现中");
            ((TextView) helper.getView(R.id.tv_tixian_type)).setTextColor(context.getResources().getColor(R.color.color_019CFF));
        } else if ("2".equals(item.getStatus())) {
            helper.setText(R.id.tv_tixian_type, "提现成功");
            ((TextView) helper.getView(R.id.tv_tixian_type)).setTextColor(context.getResources().getColor(R.color.unify_txt_gravy));
        } else if ("3".equals(item.getStatus())) {
            helper.setText(R.id.tv_tixian_type, "提现失败");
            ((TextView) helper.getView(R.id.tv_tixian_type)).setTextColor(context.getResources().getColor(R.color.color_ED4244));
            tv_tixian_resultmsg.setVisibility(View.VISIBLE);
            tv_tixian_resultmsg.setText(item.getResultMsg());
        }
    }



}
