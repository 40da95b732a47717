/*
 * Binds one purchase-order row per data item in a plain list adapter. Each row gets the buyer,
 * invite code, goods, price, quantity, total and time, then a status label. Empty fields keep the
 * views' earlier text, the image falls back to the default picture, and tapping the invite code
 * copies it. Cash mode "2" shows the integral total; any other mode shows price times quantity.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.albeza.albeza_v2.bean.PurchaseOrdeInfo;
import com.albeza.albeza_v2.ui.view.CustomRoundAngleImageView;
import com.albeza.albeza_v2.util.AmountUtils;
import com.albeza.albeza_v2.util.AppUtil;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

public class PurchaseOrderListAdapter extends BaseItemAdapter<PurchaseOrdeInfo.DataBean> {

    private Context context;

    public PurchaseOrderListAdapter(Context context) {
        super(context, null, R.layout.item_subord_list_purchase_order_directly);
        this.context = context;
    }

    @Override
    public void onBind(ItemViewHolder holder, int viewType, int position, final PurchaseOrdeInfo.DataBean data) {
        // A null order returns before any view is touched.
        if (data == null) return;
        TextView stv_name = holder.getView(R.id.stv_name);
        stv_name.getPaint().setFakeBoldText(true);
        stv_name.setText(data.getBuyerUserName());
        final TextView tv_code = holder.getView(R.id.tv_code);
        tv_code.getPaint().setFakeBoldText(true);
        tv_code.setText(data.getInviteCode());
        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copied text is read from the view at tap time, so it matches what the row
                // shows.
                AppUtil.copyText(context, tv_code.getText().toString());
            }
        });
        TextView stv_order_no = holder.getView(R.id.stv_order_no);
        TextView tv_order_no_status = holder.getView(R.id.tv_order_no_status);
        CustomRoundAngleImageView iv_order_device = holder.getView(R.id.iv_order_device);
        TextView tv_order_content = holder.getView(R.id.tv_order_content);
        TextView tv_order_price = holder.getView(R.id.tv_order_price);
        TextView tv_order_amount = holder.getView(R.id.tv_order_amount);
        TextView tv_order_price_count = holder.getView(R.id.tv_order_price_count);
        TextView tv_order_price_time = holder.getView(R.id.tv_order_price_time);
        Button btn_clean = holder.getView(R.id.btn_clean);
        Button btn_confirm = holder.getView(R.id.btn_confirm);
        TextView tv_order_price_count_icon = holder.getView(R.id.tv_order_price_count_icon);
        TextView tv_order_price_integral = holder.getView(R.id.tv_order_price_integral);

        if (!TextUtils.isEmpty(data.getOrderNo())) {
            stv_order_no.setText("订单编号：" + data.getOrderNo());
        }
        // A non-empty image URL loads with the default picture as both placeholder and error
        // image; otherwise the default picture is loaded directly.
        if (!TextUtils.isEmpty(data.getMainImg())) {
            Glide.with(context).load(data.getMainImg()).placeholder(R.mipmap.item_dev_img).error(R.mipmap.item_dev_img).into(iv_order_device);
        } else {
            Glide.with(context).load(R.mipmap.item_dev_img).into(iv_order_device);
        }
        if (!TextUtils.isEmpty(data.getGoodsName())) {
            tv_order_content.setText(data.getGoodsName());
        }
        if (!TextUtils.isEmpty(data.getPrice())) {
            tv_order_price.setText(data.getPrice());
        }
        // The quantity gets a leading x, so 2 shows as "x2".
        tv_order_amount.setText("x"+data.getNum());
        // Only "2" switches to integral display; null or any other mode shows the currency total.
        if ("2".equals(data.getCashMode())) {
            tv_order_price_count.setText(data.getTotalIntegral());
            tv_order_price_count_icon.setVisibility(View.INVISIBLE);
            tv_order_price_integral.setText("积分");
            tv_order_price_integral.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(data.getPrice())) {
                // An empty price leaves the earlier total text unchanged, as with the other
                // fields.
                tv_order_price_count.setText(AmountUtils.multiply(data.getNum(),data.getPrice(),2));
            }
            tv_order_price_count_icon.setVisibility(View.VISIBLE);
            tv_order_price_integral.setText("");
            tv_order_price_integral.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(data.getCreateTime())) {
            tv_order_price_time.setText(data.getCreateTime());
        }
        // Without a status, the row keeps its earlier status text.
        if (data.getOrderStatus() == null)
            return;
        String s="";

        //订单状态 0待付款 1待发货 2待收货 3已收货 4已关闭 5已取消
        switch (Integer.valueOf(data.getOrderStatus())){
            case 0:
                s = "待付款";
                break;
            case 1:
                s = "待发货";
                break;
            case 2:
                s = "待收货";
                break;
            case 3:
                s = "已收货";
                break;
            case 4:
                s = "已关闭";
                break;
            case 5:
                s = "已取消";
                break;
        }
        tv_order_no_status.setText(s);


    }
}
