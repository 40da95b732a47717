/*
 * Lists bank cards as rows that show the bank name, the account name and the card's tail number, a
 * selection mark on the chosen card, and the bank icon. Unlike the other adapters here, the caller
 * supplies both the initial data list and the row layout id.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.albeza.common.lib.utils.BankCardUtil;
import com.bumptech.glide.Glide;
import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

import java.util.List;

public class BankCardAdapter2 extends BaseItemAdapter<BankCardInfo.DataBean> {
    private Context context;
    public BankCardAdapter2(Context context, List<BankCardInfo.DataBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    public void onBind(ItemViewHolder helper, int position, int viewType, BankCardInfo.DataBean dataBean) {
        // Label format: bank name, a space, account name, then the tail number from BankCardUtil
        // in parentheses, e.g. BankName AccountName(尾号:1234).
        helper.setText(R.id.tv_account_info,dataBean.getBankName()+" "+ dataBean.getAccountName()+"(尾号:"
                + BankCardUtil.getTailNumber(dataBean.getAccountNo())+ ")");

        // GONE rather than INVISIBLE, so unselected rows give up the mark's space.
        helper.setVisibility(R.id.iv_select, dataBean.isSelected() ? View.VISIBLE : View.GONE);

        ImageView iconBank = (ImageView) helper.getView(R.id.iv_bank_icon);
        // A null or empty icon URL skips Glide and sets the default icon directly, so a recycled
        // row does not keep the previous card's icon.
        if (!TextUtils.isEmpty(dataBean.getIconUrl())) {
            Glide.with(context).load(dataBean.getIconUrl())
                    .placeholder(R.mipmap.ic_bank_default).into(iconBank);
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
