/*
 * Shows a single purchase order and lets the user act on it. initView reads the order id from the
 * launch bundle. initData then starts two independent requests, one for the order and one for its
 * serial numbers. Each fills its own part of the layout. eventOnClick wires the cancel and
 * received buttons to one shared callback that reruns initData when the action succeeds, so both
 * parts and the button states are refreshed together.
 */
package com.albeza.albeza_v2.ui.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.PurchaseOrdeDetailsInfo;
import com.albeza.albeza_v2.purchase.CancelBuyingGoodsPresenter;
import com.albeza.albeza_v2.purchase.PurchaseOrderDetailsPresenter;
import com.albeza.albeza_v2.purchase.PurchaseOrderSnListPresenter;
import com.albeza.albeza_v2.purchase.ReceivedGoodsPresenter;
import com.albeza.albeza_v2.ui.activity.me.TeamOrderDetailsAct;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;

import java.util.List;

/**
 * One of the agent's purchase orders ("order_id"), as the deliver-goods push opens it: goods,
 * amount, receiver, shipping and the serial numbers shipped. An unpaid order can be cancelled, a
 * shipped one confirmed as received; either reloads the details.
 */
public class OrderDetailsAct extends BaseMvpActivity {

    /**
     * Passed with 1 to the serial-number request, the only one this screen makes; the count in the
     * heading is the size of the list that comes back, not a server total.
     */
    private static final int SN_PAGE_SIZE = 50;

    private String orderId;
    private PurchaseOrderDetailsPresenter detailsPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_order_details;
    }

    @Override
    protected String setTitle() {
        return "订单详情";
    }

    @Override
    protected void initView() {
        // With no bundle the id stays null and is still passed to every presenter below.
        orderId = bundle == null ? null : bundle.getString("order_id");
        detailsPresenter = new PurchaseOrderDetailsPresenter(this);
    }

    @Override
    protected void initData() {
        // The details and serial-number requests run side by side, so either can fail without
        // touching the other's views.
        detailsPresenter.load(orderId, new Callbacks.ResultCallback<PurchaseOrdeDetailsInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, PurchaseOrdeDetailsInfo.DataBean data) {
                showOrder(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                showError(errorMsg);
            }
        });
        new PurchaseOrderSnListPresenter(false).load(orderId, 1, SN_PAGE_SIZE, new Callbacks.ResultCallback<List<String>>() {
            @Override
            public void onSuccess(String tag, List<String> sns) {
                // An empty list blanks the text. For example, ["A", "B"] gives the heading with 2
                // and then A and B each on its own line.
                setText(R.id.tv_sn_list, sns.isEmpty() ? "" : "机具SN（" + sns.size() + "台）：\n" + TextUtils.join("\n", sns));
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                // Failure clears the text rather than showing an error, so a failed reload leaves
                // no stale serial numbers.
                setText(R.id.tv_sn_list, "");
            }
        });
    }

    private void showOrder(PurchaseOrdeDetailsInfo.DataBean data) {
        setText(R.id.tv_order_no, "订单编号：" + data.getOrderNo());
        // Status wording and the total come from TeamOrderDetailsAct's static helpers, so both
        // screens format them the same way.
        setText(R.id.tv_status, "订单状态：" + TeamOrderDetailsAct.statusText(data.getOrderStatus()));
        setText(R.id.tv_goods, data.getGoodsName() + "  x" + data.getNum());
        setText(R.id.tv_amount, "合计：" + TeamOrderDetailsAct.totalText(data.getCashMode(), data.getTotalIntegral(), data.getNum(), data.getPrice()));
        setText(R.id.tv_time, "下单时间：" + data.getCreateTime());
        setText(R.id.tv_receiver, "收货人：" + data.getReceiverName() + "  " + data.getReceiverMobile());
        setText(R.id.tv_address, "收货地址：" + data.getReceiverAddress());
        // Without an express number the whole line is blank, so the company never appears alone.
        setText(R.id.tv_express, data.getExpressNo() == null ? "" : "物流：" + data.getExpressCompany() + " " + data.getExpressNo());
        // Visibility is recomputed on every load. A status that is null or not one of these
        // strings hides both buttons, and "0" and "2" never show both at once.
        findViewById(R.id.btn_cancel).setVisibility("0".equals(data.getOrderStatus()) ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_received).setVisibility("2".equals(data.getOrderStatus()) ? View.VISIBLE : View.GONE);
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    protected void eventOnClick() {
        // Shared by both buttons. Success reloads through initData instead of editing the views by
        // hand.
        final Callbacks.ResultCallback<String> reload = new Callbacks.ResultCallback<String>() {
            @Override
            public void onSuccess(String tag, String data) {
                initData();
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                showError(errorMsg);
            }
        };
        // A new presenter is made for each click, and the same order id is used for either action.
        findViewById(R.id.btn_cancel).setOnClickListener(v -> new CancelBuyingGoodsPresenter(this).load(orderId, reload));
        findViewById(R.id.btn_received).setOnClickListener(v -> new ReceivedGoodsPresenter(this).load(orderId, reload));
    }
}
