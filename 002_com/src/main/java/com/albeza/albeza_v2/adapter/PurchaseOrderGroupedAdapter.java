/*
 * Lists purchase orders in a grouped RecyclerView as a single group with no header or footer, with
 * each order as a child row. The adapter owns the order list, which setList replaces, appendList
 * extends and removeAll clears, each followed by a notification to the view. onBindChildViewHolder
 * fills a row from the order at childPosition. Depending on the cash mode, the row shows either an
 * integral total or price times quantity.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.albeza.albeza_v2.bean.PurchaseOrdeInfo;
import com.albeza.albeza_v2.ui.view.CommonCustomDialog;
import com.albeza.albeza_v2.ui.view.CustomRoundAngleImageView;
import com.albeza.albeza_v2.util.AmountUtils;
import com.albeza.albeza_v2.util.AppUtil;
import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderGroupedAdapter extends GroupedRecyclerViewAdapter {

    private CommonCustomDialog dialog;

    /**
     * Returns the live backing list, not a copy; edits made through it do not notify the view.
     */
    public List<PurchaseOrdeInfo.DataBean> getList() {
        return list;
    }

    private OnPurchaseOrderClickListener listener;

    private List<PurchaseOrdeInfo.DataBean> list = new ArrayList<>();


    public PurchaseOrderGroupedAdapter(Context context,OnPurchaseOrderClickListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * A null argument is ignored; new entries go after the existing ones with no duplicate check.
     */
    public void appendList(List<PurchaseOrdeInfo.DataBean> dataList) {
        if (dataList != null) {
            this.list.addAll(dataList);
            super.notifyDataSetChanged();
        }
    }

    /**
     * A null argument leaves the current orders in place rather than clearing them.
     */
    public void setList(List<PurchaseOrdeInfo.DataBean> dataList) {
        if (dataList != null) {
            this.list.clear();
            this.list.addAll(dataList);
            super.notifyDataSetChanged();
        }
    }

    @Override
    public void removeAll() {
        list.clear();
        super.notifyDataSetChanged();
    }

    public List<PurchaseOrdeInfo.DataBean> getDataList() {
        return list;
    }

    @Override
    public int getGroupCount() {
        // Because there is exactly one group, childPosition indexes straight into list.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        // No header or footer layout is supplied, since hasHeader and hasFooter both return false.
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_list_purchase_order_directly;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {
        // childPosition is used directly because the single group holds every order.
        final PurchaseOrdeInfo.DataBean data = list.get(childPosition);
        if (data == null) return;
        TextView stv_name = holder.get(R.id.stv_name);
        stv_name.getPaint().setFakeBoldText(true);
        stv_name.setText(data.getBuyerUserName());
        final TextView tv_code = holder.get(R.id.tv_code);
        tv_code.getPaint().setFakeBoldText(true);
        tv_code.setText(data.getInviteCode());
        // A tap copies, through AppUtil.copyText, the text the view shows at that moment.
        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.copyText(mContext, tv_code.getText().toString());
            }
        });
        TextView stv_order_no = holder.get(R.id.stv_order_no);
        TextView tv_order_no_status = holder.get(R.id.tv_order_no_status);
        CustomRoundAngleImageView iv_order_device = holder.get(R.id.iv_order_device);
        TextView tv_order_content = holder.get(R.id.tv_order_content);
        TextView tv_order_price = holder.get(R.id.tv_order_price);
        TextView tv_order_amount = holder.get(R.id.tv_order_amount);
        TextView tv_order_price_count = holder.get(R.id.tv_order_price_count);
        TextView tv_order_price_time = holder.get(R.id.tv_order_price_time);
        Button btn_clean = holder.get(R.id.btn_clean);
        Button btn_confirm = holder.get(R.id.btn_confirm);
        TextView tv_order_price_count_icon = holder.get(R.id.tv_order_price_count_icon);
        TextView tv_order_price_integral = holder.get(R.id.tv_order_price_integral);

        // Each field is written only when non-empty. An empty value leaves the view's existing
        // content as it was, except the image, which falls back to the default picture.
        if (!TextUtils.isEmpty(data.getOrderNo())) {
            stv_order_no.setText("订单编号：" + data.getOrderNo());
        }
        if (!TextUtils.isEmpty(data.getMainImg())) {
            Glide.with(mContext).load(data.getMainImg()).placeholder(R.mipmap.item_dev_img).error(R.mipmap.item_dev_img).into(iv_order_device);
        } else {
            Glide.with(mContext).load(R.mipmap.item_dev_img).into(iv_order_device);
        }
        if (!TextUtils.isEmpty(data.getGoodsName())) {
            tv_order_content.setText(data.getGoodsName());
        }
        if (!TextUtils.isEmpty(data.getPrice())) {
            tv_order_price.setText(data.getPrice());
        }
        // The quantity is always written, so 3 shows as "x3".
        tv_order_amount.setText("x" + data.getNum());
        // Cash mode "2" shows the integral total with the "积分" label and hides the currency icon.
        // INVISIBLE keeps the icon's space, so the row layout does not shift.
        if ("2".equals(data.getCashMode())) {
            tv_order_price_count.setText(data.getTotalIntegral());
            tv_order_price_count_icon.setVisibility(View.INVISIBLE);
            tv_order_price_integral.setText("积分");
            tv_order_price_integral.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(data.getPrice())) {
                // The quantity and price go to AmountUtils.multiply with a scale of 2; an empty
                // price leaves the previous total text in place.
                tv_order_price_count.setText(AmountUtils.multiply(data.getNum(), data.getPrice(), 2));
            }
            tv_order_price_count_icon.setVisibility(View.VISIBLE);
            // The integral label is emptied as well as hidden, so no old text remains in it.
            tv_order_price_integral.setText("");
            tv_order_price_integral.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(data.getCreateTime())) {
            tv_order_price_time.setText(data.getCreateTime());
        }
        if (data.getOrderStatus() == null)
            return;

    }

    /**
     * Implementers must also supply onClick, because the interface extends View.OnClickListener.
     */
    public interface OnPurchaseOrderClickListener extends View.OnClickListener {
        void onOrderClick(PurchaseOrdeInfo.DataBean data,int position);
    }

}
