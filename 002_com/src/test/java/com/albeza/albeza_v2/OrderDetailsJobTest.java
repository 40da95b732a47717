/*
 * Follows a deliverGoods push tap into the order details and through confirming receipt.
 * OpenClickActivity reads the JMessageExtra payload and starts the details with an order_id.
 * OrderDetailsAct then loads the order and its serial numbers from BackendStandIn. The test first
 * serves a failing reqReceivedGoods reply and checks its message appears as a toast. It then
 * rewrites the served files so a second confirmation succeeds and the reloaded order shows as
 * finished.
 */
package com.albeza.albeza_v2;

import android.content.Intent;

import com.albeza.albeza_v2.ui.activity.home.OrderDetailsAct;
import com.albeza.albeza_v2.ui.activity.jiguang.OpenClickActivity;
import com.albeza.standin.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The deliver-goods push opens the order's details, where a shipped order is confirmed as received. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsJobTest {

    /**
     * Status "2" shows as awaiting receipt, and the total is price × num, 99.50 × 2 = 199.00.
     */
    private static final String SHIPPED = "{\"code\":200,\"message\":\"ok\",\"data\":{\"id\":\"77\",\"orderNo\":\"PO77\","
            + "\"goodsName\":\"智能POS\",\"price\":\"99.50\",\"num\":\"2\",\"cashMode\":\"1\",\"orderStatus\":\"2\","
            + "\"createTime\":\"2024-05-01 10:00\",\"receiverName\":\"李四\",\"receiverMobile\":\"13900000002\","
            + "\"receiverAddress\":\"杭州市滨江区2号\",\"expressCompany\":\"顺丰\",\"expressNo\":\"SF778\"}}";

    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void pushOpensTheOrderAndItsReceiptIsConfirmed() throws Exception {
        // The first receipt confirmation is refused with code 500, and its message is the one the
        // toast must show.
        File data = Screen.data("reqPurchaseOrderDetails", SHIPPED,
                "reqListPurchaseOrderSn", "{\"code\":200,\"message\":\"ok\",\"data\":[\"SN0001\",\"SN0002\"]}",
                "reqReceivedGoods", "{\"code\":500,\"message\":\"订单处理中，请稍后再试\"}");
        backend = Screen.serve(data);

        Intent tap = new Intent(RuntimeEnvironment.getApplication(), OpenClickActivity.class);
        // exParams is JSON carried as a string inside the extras, so its quotes are escaped twice;
        // its type and orderNo pick the screen and the order.
        tap.putExtra("JMessageExtra", "{\"msg_id\":\"m7\",\"rom_type\":2,\"n_title\":\"订单发货\",\"n_content\":\"您的订单已发货\","
                + "\"n_extras\":{\"exParams\":\"{\\\"type\\\":\\\"deliverGoods\\\",\\\"data\\\":{\\\"orderNo\\\":\\\"77\\\"}}\"}}");
        Robolectric.buildActivity(OpenClickActivity.class, tap).create();
        // The push activity does not show the order itself; the Intent it started carries the id
        // on to the details screen.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("77", started.getStringExtra("order_id"));
        OrderDetailsAct details = Screen.open(started);
        Screen.waitFor(() -> Screen.texts(details).contains("订单状态：待收货"));
        // The two served serial numbers are listed one per line, with their count in the heading.
        Screen.waitFor(() -> Screen.texts(details).contains("机具SN（2台）：\nSN0001\nSN0002"));
        assertTrue(Screen.texts(details).contains("物流：顺丰 SF778"));
        assertTrue(Screen.texts(details).contains("合计：¥199.00"));

        // a harmless mistake: the backend turns the first confirmation down, and says why
        Screen.press(details, "确认收货");
        Screen.waitFor(() -> "订单处理中，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));

        Screen.write(data, "reqReceivedGoods.json", "{\"code\":200,\"message\":\"ok\",\"data\":\"ok\"}");
        // Both files change before the second tap: the confirmation succeeds, and the reload that
        // follows returns status "3".
        Screen.write(data, "reqPurchaseOrderDetails.json", SHIPPED.replace("\"orderStatus\":\"2\"", "\"orderStatus\":\"3\""));
        Screen.press(details, "确认收货");
        Screen.waitFor(() -> Screen.texts(details).contains("订单状态：已完成"));
        // Once finished, the order no longer offers the confirm button.
        assertTrue(!Screen.texts(details).contains("确认收货"));
        // Exactly two confirmations were sent, one per tap, so the refused one was not retried on
        // its own.
        assertEquals(2, backend.requests().stream().filter(r -> r.getMethod().equals("reqReceivedGoods")).count());
    }
}
