package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.albeza.common.lib.utils.BankCardUtil;
import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.albeza_v2_jhmf.R;

import org.a.a.q_2;
import org.a.a.r;

import java.util.List;

public class BankCardAdapter2 extends q_2<BankCardInfo.DataBean> {
    private Context context;
    /**
     * Unlike the other adapters here, the caller supplies both the data and the layout.
     */
    public BankCardAdapter2(Context context, List<BankCardInfo.DataBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    public void a(r helper, int viewType, int position, BankCardInfo.DataBean dataBean) {
        // Shows bank name and account name with only the tail from BankCardUtil, rather than the
        // full account number.
        helper.b(R.id.tv_account_info,dataBean.getBankName()+" "+ dataBean.getAccountName()+"(尾号:"
                + BankCardUtil.getTailNumber(dataBean.getAccountNo())+ ")");

        helper.n(R.id.iv_select, dataBean.isSelected() ? View.VISIBLE : View.GONE);

        ImageView iconBank = (ImageView) helper.b(R.id.iv_bank_icon);
        // Without an icon URL the default bank icon is set. With a URL, that same icon is the
        // placeholder.
        if (!TextUtils.isEmpty(dataBean.getIconUrl())) {
            ((com.bumptech.glide.m) com.bumptech.glide.d_2.c(context).b(dataBean.getIconUrl())
                    .a(R.mipmap.ic_bank_default)).a(iconBank);
        } else {
            iconBank.setImageResource(R.mipmap.ic_bank_default);
        }

    }
    private String maskAccountNo(String accountNo) {
        if (accountNo.length() > 4) {
            return accountNo.substring(accountNo.length() - 4);
        }
        return accountNo;
    }
}
