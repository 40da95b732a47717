/*
 * Binds each bank card record into a list row. The row shows the bank name, the holder name
 * (shortened if long) with the account number, a default-card tick and label, the card type text,
 * and a bank icon and background loaded through Glide with bundled fallbacks. Taps on the default
 * and unbind buttons go through private handlers to the BankCardListener passed to the
 * constructor, which decides what happens to the tapped card. Every bind sets each view afresh
 * from the item, because rows are reused for other cards.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

import java.util.List;

public class BankCardAdapter extends BaseItemAdapter<BankCardInfo.DataBean> {

    /**
     * Called directly by both click handlers without a null check, so a non-null listener must be
     * passed to the constructor before any button can be tapped.
     */
    private BankCardListener listener;
    private Context context;

    public BankCardAdapter(Context context, List<BankCardInfo.DataBean> datas, int layoutId, BankCardListener listener) {
        super(context, datas, layoutId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBind(ItemViewHolder viewHolder, int position, int viewType, BankCardInfo.DataBean item) {
        viewHolder.setText(R.id.tv_bank_name, item.getBankName());
        String accountName = item.getAccountName();
        // 若名字超过10位，只显示前9位，后面显示为...
        if(!TextUtils.isEmpty(accountName) && accountName.length() > 10){
            // Example: a 12-character name becomes its first 9 characters plus "...", so 12
            // characters are shown. A name of exactly 10 characters is kept whole.
            accountName = accountName.substring(0, 9) + "...";
        }
        viewHolder.setText(R.id.tv_accountInfo, accountName + "(" + item.getAccountNo() + ")");
        // Only the value "1" marks the default card. Any other value, including null, shows the
        // unticked image and the "set as default" label.
        viewHolder.setImageResource(R.id.btn_default, TextUtils.equals("1", item.getBeDefault()) ? R.mipmap.card_tick_sel : R.mipmap.card_tick_nor);
        viewHolder.setText(R.id.tv_default, TextUtils.equals("1", item.getBeDefault()) ? "默认结算卡" : "设为默认结算卡");
        // id 为"-1"时隐藏解绑按钮
        viewHolder.setVisibility(R.id.btn_unbind, TextUtils.equals("-1", item.getId()) ? View.GONE : View.VISIBLE);

        // 加载银行图片
        ImageView bankIV = (ImageView) viewHolder.getView(R.id.iv_bank_icon);
        // With no icon URL, the bundled default image is loaded through Glide as well, so the
        // request for this view is replaced rather than left showing a previous card's icon.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            Glide.with(context)
                    .load(item.getIconUrl())
                    .placeholder(R.mipmap.ic_bank_default)
                    .into(bankIV);
        } else {
            Glide.with(context)
                    .load(Integer.valueOf(R.mipmap.ic_bank_default))
                    .placeholder(R.mipmap.ic_bank_default)
                    .into(bankIV);
        }
        // 加载背景图片
        ImageView bgIV = (ImageView) viewHolder.getView(R.id.iv_bank_bg);
        // Follows the same fallback rule as the icon, using the default background resource.
        if (!TextUtils.isEmpty(item.getBgUrl())) {
            Glide.with(context)
                    .load(item.getBgUrl())
                    .placeholder(R.mipmap.bg_bank_default)
                    .into(bgIV);
        } else {
            Glide.with(context)
                    .load(Integer.valueOf(R.mipmap.bg_bank_default))
                    .placeholder(R.mipmap.bg_bank_default)
                    .into(bgIV);
        }
        //设置为默认点击事件
        viewHolder.setOnClickListener(R.id.btn_default, v -> onDefaultClick(item, v));

        //解绑默认点击事件
        viewHolder.setOnClickListener(R.id.btn_unbind, v -> onUnbindClick(item, v));
        // Starts at the debit label, so a null or unrecognised card type is also shown as a debit
        // card.
        String cardTypeName = "借记卡";
        if ("DEBIT".equals(item.getCardType())) {
            cardTypeName = "借记卡";
        } else if ("CREDIT".equals(item.getCardType())) {
            cardTypeName = "贷记卡";
        } else if ("UNIT".equals(item.getCardType())) {
            cardTypeName = "单位结算卡";
        }
        viewHolder.setText(R.id.tv_card_type, cardTypeName);
    }

    //解绑默认点击事件
    private void onUnbindClick(BankCardInfo.DataBean item, View v) {
        listener.onUnbind(item);
    }


    //设置为默认点击事件
    private void onDefaultClick(BankCardInfo.DataBean item, View v) {
        listener.onSetDefault(item);

    }

    /**
     * Implemented by the hosting screen. The adapter only reports which card was tapped and
     * changes none of its own data, so the host must update the list and refresh it.
     */
    public interface BankCardListener {
        void onSetDefault(BankCardInfo.DataBean item);
        void onUnbind(BankCardInfo.DataBean item);
    }



}
