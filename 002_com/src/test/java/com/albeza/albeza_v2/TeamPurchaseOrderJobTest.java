/*
 * Robolectric tests for the team purchase order list, its filter screen, order details and the
 * screen that ships an order's terminals, all run against a local backend built from a data
 * directory. Each test fills the directory with one reply per request method through Screen.data
 * and serves it with Screen.serve. It then opens screens by route or by intent, drives them with
 * Screen.press and Screen.type, and checks the texts shown and the requests the backend recorded.
 * Results that screens return are handed back by hand with receiveResult. The backend field is set
 * by each test and shut down after it.
 */
package com.albeza.albeza_v2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.ui.activity.me.TeamOrderDetailsAct;
import com.albeza.albeza_v2.ui.activity.me.TeamPurchaseOrderAct;
import com.albeza.albeza_v2.ui.activity.me.TeamPurchaseScreenAct;
import com.albeza.albeza_v2.ui.activity.me.TeamSendOutAct;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.standin.BackendStandIn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The team's purchase orders, their filter and details, and shipping an order's terminals (opened by route). */
@RunWith(RobolectricTestRunner.class)
public class TeamPurchaseOrderJobTest {

    /**
     * An order waiting for shipment (orderStatus 1, shown as 待发货), paid in cash mode 1 at price
     * 99.50 for num 2, so the list and details show 99.50 × 2 = 199.00; it also carries the
     * receiver's address for the details screen.
     */
    private static final String ORDER_1 = "{\"id\":\"41\",\"orderNo\":\"PO20240001\",\"goodsName\":\"智能POS\",\"price\":\"99.50\","
            + "\"num\":\"2\",\"cashMode\":\"1\",\"orderStatus\":\"1\",\"createTime\":\"2024-05-01 10:00\",\"buyerUserNo\":\"U100\","
            + "\"buyerUserNickName\":\"王五\",\"buyerUserMobileNo\":\"13800000001\",\"deliverUserRole\":\"上级\","
            + "\"receiverName\":\"王五\",\"receiverMobile\":\"13800000001\",\"receiverAddress\":\"杭州市西湖区1号\"}";
    /**
     * A first page of two orders: ORDER_1 and a completed points order (cashMode 2, totalIntegral
     * 300, orderStatus 3 shown as 已完成); the first test splices more orders in by replacing the
     * closing "]}".
     */
    private static final String ORDERS = "{\"code\":200,\"message\":\"ok\",\"total\":2,\"data\":[" + ORDER_1 + ","
            + "{\"id\":\"42\",\"orderNo\":\"PO20240002\",\"goodsName\":\"云音箱\",\"num\":\"1\",\"cashMode\":\"2\","
            + "\"totalIntegral\":\"300\",\"orderStatus\":\"3\",\"createTime\":\"2024-05-02 11:00\"}]}";

    /**
     * Each test assigns this before anything can fail, because stop calls shutdown on it without a
     * null check.
     */
    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Orders from..to-1 of the team's list, plain completed ones, each after a comma. */
    private static String moreOrders(int from, int to) {
        // Each entry starts with its own comma so the result can follow an existing array element;
        // moreOrders(3, 21) gives 18 orders, and a caller that opens a new array drops the first
        // comma with substring(1).
        StringBuilder orders = new StringBuilder();
        for (int i = from; i < to; i++) {
            orders.append(",{\"id\":\"").append(i).append("\",\"orderNo\":\"PO2024").append(i).append("\",\"orderStatus\":\"3\"}");
        }
        return orders.toString();
    }

    /**
     * The JSON bodies of every recorded request for this method, in the order sent, so size()
     * counts the calls and get(3) is the fourth.
     */
    private List<String> sent(String method) {
        return backend.requests().stream().filter(r -> r.getMethod().equals(method))
                .map(BackendStandIn.SentRequest::getJson).collect(Collectors.toList());
    }

    @Test
    public void listsFiltersAndOpensTeamOrders() throws Exception {
        // The first page holds ORDERS' two orders plus ids 3 to 20 from moreOrders(3, 21): 20 in
        // all, one full page of size 20.
        File data = Screen.data("reqTeamListPurchaseOrder", ORDERS.replace("]}", moreOrders(3, 21) + "]}"),
                "reqTeamPurchaseOrderDetails", "{\"code\":200,\"message\":\"ok\",\"data\":" + ORDER_1 + "}");
        backend = Screen.serve(data);
        TeamPurchaseOrderAct list = Screen.go("/me/TeamPurchaseOrderAct");
        // The second order's number only shows once the first page has been bound, so waiting on
        // it means the list is loaded.
        Screen.waitFor(() -> Screen.texts(list).contains("订单编号：PO20240002"));

        List<String> texts = Screen.texts(list);
        assertTrue(texts.toString(), texts.contains("订单编号：PO20240001") && texts.contains("待发货") && texts.contains("已完成"));
        // 199.00 is ORDER_1's 99.50 × 2, while the points order shows its totalIntegral 300 with
        // 积分 rather than a price.
        assertTrue(texts.toString(), texts.contains("199.00") && texts.contains("300") && texts.contains("积分"));

        // the first page holds 20 of 23 orders: a failed page 2 keeps the 20 shown, and the next pull up
        // asks for page 2 again and adds the other 3
        Screen.write(data, "reqTeamListPurchaseOrder.status", "500");
        RecyclerView rv = list.findViewById(R.id.rv_order);
        Screen.pullUp(list);
        SmartRefreshLayout layout = list.findViewById(R.id.refreshLayout);
        // A toast plus the refresh layout back in None means the failed page-2 load has fully
        // finished before the count is checked.
        Screen.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && layout.getState() == RefreshState.None);
        assertEquals(20, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.tv_empty).getVisibility());
        // The status file is removed and a three-order reply (ids 21 to 23) is written as the next
        // page's JSON.
        new File(data, "reqTeamListPurchaseOrder.status").delete();
        Screen.write(data, "reqTeamListPurchaseOrder.json",
                "{\"code\":200,\"message\":\"ok\",\"data\":[" + moreOrders(21, 24).substring(1) + "]}");
        Screen.pullUp(list);
        Screen.waitFor(() -> rv.getAdapter().getItemCount() == 23);
        // Request 0 was page 1, request 1 the failed page 2 and request 2 the retry; its query
        // still says pageNum=2, so the failure did not move the page on.
        assertEquals("pageNum=2&pageSize=20", backend.requests().get(2).getQuery());
        // this time the order comes without its buyer's nickname and its price
        Screen.write(data, "reqTeamListPurchaseOrder.json",
                ORDERS.replace("\"price\":\"99.50\",", "").replace("\"buyerUserNickName\":\"王五\",", ""));

        // the filter hands its choice back and the list asks again with it
        Screen.press(list, "筛选");
        // The intent is kept because receiveResult needs the same intent the list started to match
        // its request.
        Intent toFilter = Screen.nextStarted();
        TeamPurchaseScreenAct filter = Screen.open(toFilter);
        Screen.press(filter, "待发货");
        Screen.type(filter, R.id.et_order_no, "PO20240001");
        Screen.press(filter, "确定");
        // Robolectric does not pass a finished screen's result back on its own, so the filter's
        // result intent is handed to the list here.
        shadowOf(list).receiveResult(toFilter, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // The fourth list request is the reload with the filter's choice: status 待发货 sent as
        // orderStatus 1 and the typed order number, starting over at page 1.
        Screen.waitFor(() -> sent("reqTeamListPurchaseOrder").size() == 4);
        String query = sent("reqTeamListPurchaseOrder").get(3);
        assertTrue(query, query.contains("\"orderStatus\":\"1\"") && query.contains("\"orderNo\":\"PO20240001\""));
        assertEquals("pageNum=1&pageSize=20", backend.requests().get(3).getQuery());

        // an order opens its details, where an order waiting for shipment offers 发货
        Screen.waitFor(() -> Screen.texts(list).contains("订单编号：PO20240001"));
        // This reload got the reply with price and buyer nickname removed, so neither value may
        // appear in the list.
        assertTrue(Screen.texts(list).toString(), !Screen.texts(list).contains("王五") && !Screen.texts(list).contains("99.50"));
        // Clicking the first row starts the details screen, whose details reply carries the full
        // ORDER_1 with address and total.
        rv.getChildAt(0).performClick();
        TeamOrderDetailsAct details = Screen.open(Screen.nextStarted());
        Screen.waitFor(() -> Screen.texts(details).contains("订单状态：待发货"));
        assertTrue(Screen.texts(details).contains("收货地址：杭州市西湖区1号"));
        assertTrue(Screen.texts(details).contains("合计：¥199.00"));
        Screen.press(details, "发货");
        // Only the started screen's class is checked; the shipping screen itself is tested below.
        assertEquals(TeamSendOutAct.class.getName(), Screen.nextStarted().getComponent().getClassName());
    }

    @Test
    public void shipsOnlyACheckedSerialNumberList() throws Exception {
        // maxNum 2 from reqGetTranslateParam is the per-shipment limit the screen shows as
        // 单次最多发货2台.
        backend = Screen.serve(Screen.data("reqTeamListPurchaseOrder", ORDERS,
                "reqGetTranslateParam", "{\"code\":200,\"message\":\"ok\",\"data\":{\"maxNum\":2}}",
                "reqCheckDeliver", "{\"code\":200,\"message\":\"ok\",\"data\":\"2台机具可发货\"}",
                "reqDeliverGoods", "{\"code\":200,\"message\":\"ok\",\"data\":\"ok\"}"));
        TeamPurchaseOrderAct list = Screen.go("/me/TeamPurchaseOrderAct");
        Screen.waitFor(() -> Screen.texts(list).contains("订单编号：PO20240001"));
        // The 发货 button on the list row opens shipping for ORDER_1, the only order waiting for
        // shipment.
        Screen.press(list, "发货");
        Intent toSendOut = Screen.nextStarted();
        TeamSendOutAct sendOut = Screen.open(toSendOut);
        Screen.waitFor(() -> Screen.texts(sendOut).contains("单次最多发货2台"));
        // The header joins the order's goods name and its num 2.
        assertTrue(Screen.texts(sendOut).contains("智能POS  x2"));

        // a harmless mistake: three serial numbers for an order of two are stopped before any check is sent
        Screen.type(sendOut, R.id.et_sn, "SN0001\nSN0002\nSN0003");
        Screen.press(sendOut, "校验机具");
        // Three serial numbers against an order num of 2 fail the local count rule and show both
        // numbers.
        assertTrue(Screen.texts(sendOut).contains("发货数量不能超过2台，已输入3台"));
        Screen.press(sendOut, "确认发货");
        // Confirming before a passed check is refused with a toast, and nothing reaches the
        // backend.
        assertEquals("请先校验机具", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("reqCheckDeliver").isEmpty());

        Screen.type(sendOut, R.id.et_sn, "SN0001\nSN0002");
        Screen.press(sendOut, "校验机具");
        Screen.waitFor(() -> Screen.texts(sendOut).contains("2台机具可发货"));
        // The newline-separated numbers are sent joined by commas in one snList field.
        assertTrue(sent("reqCheckDeliver").get(0).contains("\"snList\":\"SN0001,SN0002\""));
        Screen.type(sendOut, R.id.et_express_company, "顺丰");
        Screen.type(sendOut, R.id.et_express_no, "SF123");
        Screen.press(sendOut, "确认发货");
        // After the delivery reply the screen finishes itself, so waiting on isFinishing means the
        // delivery call is done.
        Screen.waitFor(sendOut::isFinishing);

        String deliver = sent("reqDeliverGoods").get(0);
        // The delivery carries the order id from the list row (41), the checked serial numbers and
        // the typed express number.
        assertTrue(deliver, deliver.contains("\"orderId\":\"41\"") && deliver.contains("\"snList\":\"SN0001,SN0002\"")
                && deliver.contains("\"expressNo\":\"SF123\""));
        assertEquals(Activity.RESULT_OK, shadowOf(sendOut).getResultCode());
        // Handing RESULT_OK back to the list makes it load again, giving a second list request.
        shadowOf(list).receiveResult(toSendOut, Activity.RESULT_OK, null);
        Screen.waitFor(() -> sent("reqTeamListPurchaseOrder").size() == 2);
    }

    @Test
    public void deliveryChecksRefuseRepeatsAndMoreThanOneDeliveryTakes() throws Exception {
        backend = Screen.serve(Screen.data("reqGetTranslateParam", "{\"code\":200,\"message\":\"ok\",\"data\":{\"maxNum\":2}}",
                "reqCheckDeliver", "{\"code\":200,\"message\":\"ok\",\"data\":\"2台机具可发货\"}"));
        // The shipping screen is opened straight from extras: order id 43, its goods name and num
        // 4, which is above the maxNum of 2.
        Intent intent = new Intent().putExtra("id", "43").putExtra("goodsName", "智能POS").putExtra("num", "4");
        intent.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), TeamSendOutAct.class.getName());
        TeamSendOutAct sendOut = Screen.open(intent);
        Screen.waitFor(() -> Screen.texts(sendOut).contains("单次最多发货2台"));

        // SN0001 twice is caught locally as a repeat and named in the message.
        Screen.type(sendOut, R.id.et_sn, "SN0001,SN0002,SN0001");
        Screen.press(sendOut, "校验机具");
        assertTrue(Screen.texts(sendOut).contains("机具SN重复：SN0001"));
        // Spaces and a full-width comma also split the input, giving four numbers; four fits the
        // order's num 4 but exceeds maxNum 2, so the result line shows only the limit.
        Screen.type(sendOut, R.id.et_sn, "SN0001 SN0002，SN0003 SN0004");
        Screen.press(sendOut, "校验机具");
        assertEquals("单次最多发货2台", ((TextView) sendOut.findViewById(R.id.tv_check_result)).getText().toString());
        Screen.type(sendOut, R.id.et_sn, "");
        Screen.press(sendOut, "校验机具");
        assertTrue(Screen.texts(sendOut).contains("请输入机具SN"));
        // The repeat, the over-limit and the empty input are all refused before any check request
        // is sent.
        assertTrue(sent("reqCheckDeliver").isEmpty());
        Screen.type(sendOut, R.id.et_sn, "SN0001 SN0002"); // the first part of the order of four
        Screen.press(sendOut, "校验机具");
        Screen.waitFor(() -> Screen.texts(sendOut).contains("2台机具可发货"));
    }
}
