/*
 * Loads one team purchase order by its id extra, fills the detail text views, and shows the ship
 * button only for status "1". The loaded order is kept so the button can pass its id, goods name
 * and number to TeamSendOutAct. A RESULT_OK from that screen reloads the order, and the reload
 * recomputes the button. statusText and totalText are public static and take plain strings.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.TeamPurchaseOrdeInfo;
import com.albeza.albeza_v2.e.order.TeamPurchaseOrderDetailsPresenter;
import com.albeza.albeza_v2.util.AmountUtils;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * One team purchase order ("id"): goods, amount, buyer, receiver and shipping. An order waiting
 * for shipment offers 发货, and the details reload once it is shipped.
 */
@Route(path = "/me/TeamOrderDetailsAct")
public class TeamOrderDetailsAct extends BaseMvpActivity {

    /**
     * Request code checked in onActivityResult; the list screen uses the same value for the same
     * shipping screen.
     */
    private static final int REQUEST_SEND_OUT = 101;
    /** The order statuses 0 to 5 as the order screens name them. */
    private static final String[] STATUS_TEXT = {"待付款", "待发货", "待收货", "已完成", "已关闭", "已取消"};

    private TeamPurchaseOrderDetailsPresenter detailsPresenter;
    private TeamPurchaseOrdeInfo.DataBean order;

    /** The name of an order status ("0" to "5"); any other value has none. */
    public static String statusText(String status) {
        // Matches the status as text, index by index. "1" gives 待发货, while null, "6" or "01" match
        // nothing and fall through to the empty string.
        for (int i = 0; i < STATUS_TEXT.length; i++) {
            if (String.valueOf(i).equals(status)) {
                return STATUS_TEXT[i];
            }
        }
        return "";
    }

    /** The order's total: its points in points mode (cash mode "2"), else the price times the number. */
    public static String totalText(String cashMode, String totalIntegral, String num, String price) {
        // Example: cash mode "2" with totalIntegral "300" gives "300积分". Any other mode with num
        // "3" and price "19.9" gives ¥ followed by AmountUtils' product at two decimals.
        return "2".equals(cashMode) ? totalIntegral + "积分" : "¥" + AmountUtils.multiply(num, price, 2);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_team_order_details;
    }

    @Override
    protected String setTitle() {
        return "订单详情";
    }

    @Override
    protected void initView() {
        detailsPresenter = new TeamPurchaseOrderDetailsPresenter(this);
        // Kept hidden until showOrder runs, so a tap can't reach the click handler while order is
        // still null.
        findViewById(R.id.btn_send_out).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        detailsPresenter.load(bundle == null ? null : bundle.getString("id"), new Callbacks.ResultCallback<TeamPurchaseOrdeInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, TeamPurchaseOrdeInfo.DataBean data) {
                showOrder(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                showError(errorMsg);
            }
        });
    }

    private void showOrder(TeamPurchaseOrdeInfo.DataBean data) {
        order = data;
        setText(R.id.tv_order_no, "订单编号：" + data.getOrderNo());
        setText(R.id.tv_status, "订单状态：" + statusText(data.getOrderStatus()));
        setText(R.id.tv_goods, data.getGoodsName() + "  x" + data.getNum());
        setText(R.id.tv_amount, "合计：" + totalText(data.getCashMode(), data.getTotalIntegral(), data.getNum(), data.getPrice()));
        setText(R.id.tv_time, "下单时间：" + data.getCreateTime());
        setText(R.id.tv_buyer, "采购人：" + data.getBuyerUserNickName() + "  " + data.getBuyerUserMobileNo());
        setText(R.id.tv_receiver, "收货人：" + data.getReceiverName() + "  " + data.getReceiverMobile());
        setText(R.id.tv_address, "收货地址：" + data.getReceiverAddress());
        // Without a tracking number the shipping line is left blank rather than showing the
        // company with a null number.
        setText(R.id.tv_express, data.getExpressNo() == null ? "" : "物流：" + data.getExpressCompany() + " " + data.getExpressNo());
        // Only status "1" (待发货) can be shipped. Each reload recomputes this, so the button hides
        // once the backend reports another status.
        findViewById(R.id.btn_send_out).setVisibility("1".equals(data.getOrderStatus()) ? View.VISIBLE : View.GONE);
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    protected void eventOnClick() {
        findViewById(R.id.btn_send_out).setOnClickListener(v -> {
            goActivityForResult("/me/TeamSendOutAct", TeamSendOutAct.extras(order), REQUEST_SEND_OUT);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEND_OUT && resultCode == RESULT_OK) {
            // Reloads from the backend instead of patching the order locally, so status and
            // tracking come from the server.
            initData();
        }
    }
}
