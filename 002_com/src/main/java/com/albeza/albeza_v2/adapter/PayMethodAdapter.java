/*
 * Fills a grid of payment methods. Each cell shows the method name, a balance line whose unit
 * depends on the pay type, an icon chosen by pay type, and a checkbox that is checked only for the
 * cell at selectedPosition. For balance-based types, the minBalance given to the constructor is
 * compared with the cell's balance to swap the checkbox background. Because cells are reused, the
 * checkbox's layout background is cached in a view tag and restored at the start of every bind,
 * before that swap.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.albeza.albeza_v2.util.AmountUtils;
import com.albeza.albeza_v2.bean.BuyingGoodsInfo;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.adapter.BaseGridAdapter;
import com.albeza.shop_library.adapter.GridViewHolder;

/**
 * <p>
 * description：支持支付的方式
 */
public class PayMethodAdapter extends BaseGridAdapter<BuyingGoodsInfo.DataBean.SupportPayMethodBean> {
	/**
	 * Parsed with Double.valueOf on each bind of a balance-based type, so it must be a decimal
	 * string such as "10.00".
	 */
	private String minBalance = "0.00";
	/**
	 * 选中的位置，-1 表示未选中
	 */
	private int selectedPosition = -1;

	public PayMethodAdapter(Context context, String minBalance) {
		super(context);
		this.minBalance = minBalance;
	}

	@Override
	public void convert(GridViewHolder holder, BuyingGoodsInfo.DataBean.SupportPayMethodBean item, int position) {
		CheckBox cbCheck = (CheckBox) holder.getView(R.id.cb_select_check);
		// Keep the layout's own background so a reused cell starts from it again.
		Object[] defaultBg = (Object[]) cbCheck.getTag(R.id.cb_select_check);
		// The drawable is wrapped in an array so the tag is non-null even when the background
		// itself is null. The original is therefore captured only once, on the first bind, before
		// any low-balance image replaces it.
		if (defaultBg == null) {
			defaultBg = new Object[]{cbCheck.getBackground()};
			cbCheck.setTag(R.id.cb_select_check, defaultBg);
		}
		cbCheck.setBackgroundDrawable((Drawable) defaultBg[0]);
		ImageView ivType = (ImageView) holder.getView(R.id.iv_move_type);
		TextView tvTitle = (TextView) holder.getView(R.id.tv_move_title);
		TextView tvMoreDesc = (TextView) holder.getView(R.id.tv_move_pay);
		tvTitle.setText(item.getPayName());
		// H5 wallet methods show no balance line. Integral shows points, and every other type
		// shows an amount in yuan.
		if ("wxH5".equals(item.getPayType()) || "zfbH5".equals(item.getPayType())) {
			tvMoreDesc.setText("");
		} else if ("integral".equals(item.getPayType())) {
			tvMoreDesc.setText("可用" + MoneyUtils.formatMoney(item.getBalance()) + "积分");
		} else {
			tvMoreDesc.setText("可用" + MoneyUtils.formatMoney(item.getBalance()) + "元");
			// Example: a balance of "5.00" against a minBalance of "10.00" gives 5.0 < 10.0, so
			// the checkbox gets the bankcard_tick_nor background. Integral and H5 types never
			// reach this check.
			double dbBalance = Double.valueOf(AmountUtils.normalizeAmount(item.getBalance()));
			if ((dbBalance < Double.valueOf(minBalance))) {
				cbCheck.setBackgroundResource(R.mipmap.bankcard_tick_nor);
			}
		}
		// "1003" and "1004" share one icon, and any unlisted type falls back to move_pay.
		if ("1003".equals(item.getPayType())) {
			ivType.setImageResource(R.mipmap.share_pay);
		} else if ("1004".equals(item.getPayType())) {
			ivType.setImageResource(R.mipmap.share_pay);
		} else if ("wxH5".equals(item.getPayType())) {
			ivType.setImageResource(R.mipmap.wechat_pay);
		} else if ("zfbH5".equals(item.getPayType())) {
			ivType.setImageResource(R.mipmap.alipay);
		} else if ("integral".equals(item.getPayType())) {
			ivType.setImageResource(R.mipmap.icon_integral_pay);
		} else if ("1007".equals(item.getPayType())) {
			ivType.setImageResource(R.mipmap.icon_paymode_yyzx);
		} else {
			ivType.setImageResource(R.mipmap.move_pay);
		}

		// With the initial -1, no position matches, so every cell starts unchecked in the grey
		// colours.
		if (position == selectedPosition) {
			cbCheck.setChecked(true);
			tvTitle.setTextColor(context.getResources().getColor(R.color.color_48526A));
			tvMoreDesc.setTextColor(context.getResources().getColor(R.color.color_48526A));
		} else {
			cbCheck.setChecked(false);
			tvTitle.setTextColor(context.getResources().getColor(R.color.color_9197A6));
			tvMoreDesc.setTextColor(context.getResources().getColor(R.color.color_9197A6));
		}
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * Not range-checked. notifyDataSetChanged rebinds all cells, so the previous choice is
	 * unchecked in the same pass.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_pay_mote;
	}
}
