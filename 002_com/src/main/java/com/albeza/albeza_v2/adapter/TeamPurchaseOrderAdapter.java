package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.albeza.albeza_v2.bean.TeamPurchaseOrdeInfo;
import com.albeza.albeza_v2.ui.view.CommonCustomDialog;
import com.albeza.albeza_v2.ui.view.CustomRoundAngleImageView;
import com.albeza.albeza_v2.util.AmountUtils;
import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists team purchase orders as the children of one group, with no header or footer, in a grouped
 * RecyclerView. Each row gets the order number, goods image and name, price and quantity, buyer
 * number, nickname and phone, deliverer role, total and creation time. The adapter owns the order
 * list: addItems appends, replaceItems swaps the contents and removeAll empties it, and each is
 * followed by a full redraw. The total shows points when the cash mode is "2" and otherwise the
 * quantity times the price. Only status-1 orders show the operate button, and its tap goes to the
 * listener given at construction.
 */
public class TeamPurchaseOrderAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Backing list for the only group. getItems and getDataList both return this same list, so
     * changes made through them are not drawn until a notify call.
     */
    private List<TeamPurchaseOrdeInfo.DataBean> items = new ArrayList<>();
    private OnOrderOperateListener clickListener;
    private CommonCustomDialog dialog;


    public TeamPurchaseOrderAdapter(Context context, OnOrderOperateListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    public List<TeamPurchaseOrdeInfo.DataBean> getItems() {
        return items;
    }

    /**
     * A null list is ignored; an empty one still triggers a redraw.
     */
    public void addItems(List<TeamPurchaseOrdeInfo.DataBean> list) {
        if (list != null) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears and refills the same list instead of replacing the reference, so lists obtained
     * earlier from getItems see the new contents.
     */
    public void replaceItems(List<TeamPurchaseOrdeInfo.DataBean> list) {
        if (list != null) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void removeAll() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<TeamPurchaseOrdeInfo.DataBean> getDataList() {
        return items;
    }

    /**
     * Everything sits in one group, so childPosition is the index into items for every child.
     */
    @Override
    public int getGroupCount() {
        return 1;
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
    public int getChildrenCount(int groupPosition) {
        return items.size();
    }

    /**
     * Returns 0 because hasHeader and hasFooter are false, so no header or footer layout is used.
     */
    @Override
    public int getHeaderLayout(int viewType) {
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_team_purchase_order;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, int childPosition) {
        // groupPosition is not used because there is only one group.
        final TeamPurchaseOrdeInfo.DataBean order = items.get(childPosition);
        TextView tvNo = (TextView) holder.get(R.id.stv_order_no);
        TextView tvStatus = (TextView) holder.get(R.id.tv_order_no_status);
        CustomRoundAngleImageView ivGoods = (CustomRoundAngleImageView) holder.get(R.id.iv_order_device);
        TextView tvContent = (TextView) holder.get(R.id.tv_order_content);
        TextView tvPrice = (TextView) holder.get(R.id.tv_order_price);
        TextView tvNum = (TextView) holder.get(R.id.tv_order_amount);
        TextView tvCenterNo = (TextView) holder.get(R.id.tv_cgzbh);
        TextView tvCenterName = (TextView) holder.get(R.id.tv_cgznc);
        TextView tvCenterPhone = (TextView) holder.get(R.id.tv_cgzdh);
        TextView tvFhr = (TextView) holder.get(R.id.tv_fhrjs);
        TextView tvTotalPrice = (TextView) holder.get(R.id.tv_order_price_count);
        TextView tvCreateTime = (TextView) holder.get(R.id.tv_order_price_time);
        Button btnOperate = (Button) holder.get(R.id.btn_order_opera);
        TextView tvIntergral = (TextView) holder.get(R.id.tv_order_price_integral);
        TextView tvTotalPriceIcon = (TextView) holder.get(R.id.tv_order_price_count_icon);

        // Here and below, empty values clear the text, so a recycled view does not keep the
        // previous order's text.
        if (!TextUtils.isEmpty(order.getOrderNo())){
            tvNo.setText("订单编号："+order.getOrderNo());
        } else {
            tvNo.setText("");
        }

        if (!TextUtils.isEmpty(order.getMainImg())){
            Glide.with(mContext).load(order.getMainImg())
                    .placeholder(R.mipmap.item_dev_img)
                    .error(R.mipmap.item_dev_img)
                    .into(ivGoods);
        } else {
            // Loading null still clears a recycled row's picture, and item_dev_img is shown in its
            // place.
            Glide.with(mContext).load((String) null)
                    .placeholder(R.mipmap.item_dev_img)
                    .error(R.mipmap.item_dev_img)
                    .into(ivGoods);
        }

        if (!TextUtils.isEmpty(order.getGoodsName())){
            tvContent.setText(order.getGoodsName());
        } else {
            tvContent.setText("");
        }

        if (!TextUtils.isEmpty(order.getPrice())) {
            tvPrice.setText(order.getPrice());
        } else {
            tvPrice.setText("");
        }

        // getNum is shown as-is after an "x", e.g. 3 becomes "x3".
        tvNum.setText("x"+order.getNum());

        if (!TextUtils.isEmpty(order.getBuyerUserNo())) {
            tvCenterNo.setText(order.getBuyerUserNo());
        } else {
            tvCenterNo.setText("");
        }

        if (!TextUtils.isEmpty(order.getBuyerUserNickName())) {
            tvCenterName.setText(order.getBuyerUserNickName());
        } else {
            tvCenterName.setText("");
        }

        if (!TextUtils.isEmpty(order.getBuyerUserMobileNo())) {
            tvCenterPhone.setText(order.getBuyerUserMobileNo());
        } else {
            tvCenterPhone.setText("");
        }

        if (!TextUtils.isEmpty(order.getDeliverUserRole())) {
            tvFhr.setText(order.getDeliverUserRole());
        } else {
            tvFhr.setText("");
        }

        // Cash mode "2" shows the stored total integral with a "积分" label and hides the currency
        // icon. Any other mode passes num, price and 2 to AmountUtils.multiply and shows the icon.
        if ("2".equals(order.getCashMode())) {
            if (!TextUtils.isEmpty(order.getTotalIntegral())){
                tvTotalPrice.setText(order.getTotalIntegral());
            } else {
                tvTotalPrice.setText("");
            }
            tvTotalPriceIcon.setVisibility(View.GONE);
            tvIntergral.setVisibility(View.VISIBLE);
            tvIntergral.setText("积分");
        } else {
            if (!TextUtils.isEmpty(order.getPrice())) {
                tvTotalPrice.setText(AmountUtils.multiply(order.getNum(), order.getPrice(), 2));
            } else {
                tvTotalPrice.setText("");
            }
            // INVISIBLE rather than GONE keeps the label's space in the layout.
            tvIntergral.setVisibility(View.INVISIBLE);
            tvIntergral.setText("");
            tvTotalPriceIcon.setVisibility(View.VISIBLE);
        }


        if (!TextUtils.isEmpty(order.getCreateTime())) {
            tvCreateTime.setText(order.getCreateTime());
        } else {
            tvCreateTime.setText("");
        }

        // orderStatus must be a decimal integer string, since Integer.valueOf throws
        // NumberFormatException on anything else.
        int status = Integer.valueOf(order.getOrderStatus());
        // Only status 1, shown as 待发货, offers the operate button.
        if (status == 1) {
            btnOperate.setVisibility(View.VISIBLE);
        }else{
            btnOperate.setVisibility(View.GONE);
        }

        // Statuses outside 0 to 5 leave the status text empty.
        String orderStatusText = "";
        switch (status) {
            case 0:
                orderStatusText = "待付款";
                break;
            case 1:
                orderStatusText = "待发货";
                break;
            case 2:
                orderStatusText = "待收货";
                break;
            case 3:
                orderStatusText = "已完成";
                break;
            case 4:
                orderStatusText = "已关闭";
                break;
            case 5:
                orderStatusText = "已取消";
                break;
        }
        tvStatus.setText(orderStatusText);

        //订单操作按钮
        btnOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole order is handed to the listener and the adapter changes nothing
                // itself. The listener given to the constructor must be non-null when the button
                // is tapped.
                clickListener.onOrderOperate(order);
            }
        });
    }

    /**
     * Extends View.OnClickListener, so an implementer must also provide onClick, though this
     * adapter only calls onOrderOperate.
     */
    public interface OnOrderOperateListener extends View.OnClickListener {
        void onOrderOperate(TeamPurchaseOrdeInfo.DataBean order);
    }
}
