/*
 * Calls the request and presenter classes that have no screen of their own, the way a screen
 * would, against BackendStandIn. VIEW stands in for the screen: its loading and error hooks do
 * nothing, and its AutoDispose scope is unbound. Results come back through into for single results
 * or pageInto for paged ones, each writing into an AtomicReference that the test waits on. Success
 * stores the parsed data and failure stores "failed: " plus the message. lastSent then reads the
 * newest JSON sent to a method, so each call's request body can be checked after its reply
 * arrives.
 */
package com.albeza.albeza_v2;

import com.albeza.albeza_v2.api.RetrofitManager;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.BaseGoodsInfo;
import com.albeza.albeza_v2.bean.BeforeBuyingGoodsInfo;
import com.albeza.albeza_v2.bean.BuyingGoodsInfo;
import com.albeza.albeza_v2.bean.ListBuyingTypeRsBean;
import com.albeza.albeza_v2.bean.PurchaseOrdeInfo;
import com.albeza.albeza_v2.bean.QueryOrderInfo;
import com.albeza.albeza_v2.goods.BeforeBuyingGoodsRequest;
import com.albeza.albeza_v2.goods.BuyingGoodsRequest;
import com.albeza.albeza_v2.pay.BalancePayRequest;
import com.albeza.albeza_v2.pay.IntegralPayRequest;
import com.albeza.albeza_v2.presenter.goods.GoodsListPresenter;
import com.albeza.albeza_v2.purchase.BuyingTypeListPresenter;
import com.albeza.albeza_v2.purchase.LowerLevelPurchaseOrderListPresenter;
import com.albeza.albeza_v2.purchase.PurchaseOrderListPresenter;
import com.albeza.albeza_v2.queryorder.QueryOrderPresenter;
import com.albeza.albeza_v2.util.PayUrlHelper;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.standin.BackendStandIn;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ScopeProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The request classes with no screen (goods and buying, paying, purchase order lists), called as
 * a screen would call them, through the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRequestFamiliesTest {

    /**
     * An open reply prefix ending at "data":; each use appends the data and then either a closing
     * brace or ,"total":2}.
     */
    private static final String OK = "{\"code\":200,\"message\":\"ok\",\"data\":";

    /** A screen as the request classes see it: no loading shown, subscriptions kept to the end. */
    private static final BaseView VIEW = new BaseView() {
        // No loading or error hook records anything, so failures show up only through the
        // callbacks.
        public void showLoading() {
        }

        public void hideLoading() {
        }

        public void showNetworkError(int statusCode, String errMsg) {
        }

        public void showError(String errMsg) {
        }

        public <T> AutoDisposeConverter<T> bindAutoDispose() {
            // The UNBOUND scope never disposes, so subscriptions run to completion without any
            // Android lifecycle.
            return AutoDispose.autoDisposable(ScopeProvider.UNBOUND);
        }
    };

    /**
     * Assigned by each test; stop shuts it down, so every test must serve data first.
     */
    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    private String lastSent(String method) {
        // Scans from the end, so the newest request to the method wins when it was sent more than
        // once.
        List<BackendStandIn.SentRequest> all = backend.requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getMethod().equals(method)) {
                return all.get(i).getJson();
            }
        }
        // Fails the test with the method's name when nothing was sent to it.
        throw new AssertionError("nothing sent to " + method);
    }

    /** Collects what a ResultCallback is handed: the data, or "failed: " and the message. */
    private static <T> Callbacks.ResultCallback<T> into(AtomicReference<Object> got) {
        // Both paths write the same reference, so the test's wait ends on success or failure
        // alike.
        return new Callbacks.ResultCallback<T>() {
            public void onSuccess(String tag, T data) {
                got.set(data);
            }

            public void onFailure(String tag, String errorMsg) {
                got.set("failed: " + errorMsg);
            }
        };
    }

    private static <T> Callbacks.DataCallback<T> pageInto(AtomicReference<Object> got) {
        // Drops the total and keeps only the page's data.
        return new Callbacks.DataCallback<T>() {
            public void onSuccess(String tag, T data, int total) {
                got.set(data);
            }

            public void onFailure(String tag, String errorMsg) {
                got.set("failed: " + errorMsg);
            }
        };
    }

    private static Map<String, Object> map(String key, Object value) {
        // Returns a mutable HashMap so callers can add more keys, as the buying order does with
        // num.
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    @Test
    public void goodsAreListedAndBought() throws Exception {
        backend = Screen.serve(Screen.data(
                "reqGoodsListGoods", OK + "{\"goodsInfos\":[{\"goodsId\":\"G1\",\"goodsName\":\"智能POS\",\"sellPrice\":\"99\"},"
                        + "{\"goodsId\":\"G2\",\"goodsName\":\"云音箱\",\"sellPrice\":\"59\",\"changeRate\":true}]},\"total\":2}",
                "reqBeforeBuyingGoods", OK + "{\"goodsId\":\"G1\",\"goodsExtraInfo\":[{\"distributionMode\":\"快递\",\"freightCharges\":\"10\"},"
                        + "{\"distributionMode\":\"自提\",\"freightCharges\":\"0\"}]}}",
                "reqBuyingGoods", OK + "{\"orderNo\":\"PO9\",\"supportPayMethod\":[{\"payName\":\"余额支付\",\"payType\":\"1003\",\"balance\":\"1,200.00\"},"
                        + "{\"payName\":\"积分支付\",\"payType\":\"integral\",\"balance\":\"300\"}]}}"));

        AtomicReference<Object> goods = new AtomicReference<>();
        // Asks for page 1 of 10 goods, filtered by goodsType.
        new GoodsListPresenter(VIEW).load(1, 10, map("goodsType", "1"), pageInto(goods));
        Screen.waitFor(() -> goods.get() != null);
        List<BaseGoodsInfo.DataBean.GoodsInfosBean> infos = ((BaseGoodsInfo.DataBean) goods.get()).getGoodsInfos();
        assertEquals("云音箱", infos.get(1).getGoodsName());
        // changeRate is true only on the second served item.
        assertTrue(infos.get(1).isChangeRate());
        assertTrue(lastSent("reqGoodsListGoods").contains("\"goodsType\":\"1\""));

        AtomicReference<Object> before = new AtomicReference<>();
        new BeforeBuyingGoodsRequest(VIEW).load("G1", into(before));
        Screen.waitFor(() -> before.get() != null);
        // The second delivery mode of the served item is the pickup option.
        assertEquals("自提", ((BeforeBuyingGoodsInfo.DataBean) before.get()).getGoodsExtraInfo().get(1).getDistributionMode());
        // the public params travel with it (device_type is one of them)
        assertTrue(lastSent("reqBeforeBuyingGoods").contains("\"device_type\""));

        AtomicReference<Object> bought = new AtomicReference<>();
        Map<String, Object> order = map("goodsId", "G1");
        // num is an Integer, so it is sent unquoted, as "num":2, which the last check expects.
        order.put("num", 2);
        new BuyingGoodsRequest(VIEW).load(order, into(bought));
        Screen.waitFor(() -> bought.get() != null);
        BuyingGoodsInfo.DataBean placed = (BuyingGoodsInfo.DataBean) bought.get();
        assertEquals("PO9", placed.getOrderNo());
        // The balance stays the served string, thousands comma included.
        assertEquals("1,200.00", placed.getSupportPayMethod().get(0).getBalance());
        assertTrue(lastSent("reqBuyingGoods").contains("\"num\":2"));
    }

    @Test
    public void ordersArePaidWithBalanceOrPointsOrOnThePayPage() throws Exception {
        java.io.File data = Screen.data("reqBalancePayOrder", "{\"code\":200,\"message\":\"支付成功\"}",
                "reqIntegralPayOrder", "{\"code\":501,\"message\":\"积分不足\"}");
        backend = Screen.serve(data);

        // a paid reply with no data is still a payment made
        AtomicReference<Object> balance = new AtomicReference<>();
        new BalancePayRequest(VIEW).load(map("orderNo", "PO9"), into(balance));
        Screen.waitFor(() -> balance.get() != null);
        // The reply has no data, and the value handed to onSuccess is the reply's message.
        assertEquals("支付成功", balance.get());
        assertTrue(lastSent("reqBalancePayOrder").contains("\"orderNo\":\"PO9\""));

        AtomicReference<Object> points = new AtomicReference<>();
        new IntegralPayRequest(VIEW).load(map("orderNo", "PO9"), into(points));
        Screen.waitFor(() -> points.get() != null);
        // Code 501 goes to onFailure, carrying the reply's message.
        assertEquals("failed: 积分不足", points.get());

        // The pay page URL is built locally from the base URL, the order number and the pay type,
        // followed by the login token.
        String url = PayUrlHelper.buildPayUrl(RuntimeEnvironment.getApplication(), "PO9", "wxH5");
        // Only the prefix is checked, because the token value follows LOGIN_TOKEN=.
        assertTrue(url, url.startsWith(RetrofitManager.getInstance().getBaseUrl() + "jump/toPay?orderNo=PO9&payType=wxH5&LOGIN_TOKEN="));
    }

    @Test
    public void purchaseOrdersAreListedAndQueried() throws Exception {
        String orders = OK + "[{\"orderNo\":\"PO1\",\"buyerUserName\":\"王五\",\"orderStatus\":\"1\"},"
                + "{\"orderNo\":\"PO2\",\"buyerUserName\":\"赵六\",\"orderStatus\":\"3\"}],\"total\":2}";
        // One orders reply serves both list methods, so both lists get the same two orders.
        backend = Screen.serve(Screen.data("reqListPurchaseOrder", orders, "reqListLowerLevelUserPurchaseOrder", orders,
                "reqListBuyingType", OK + "[{\"type\":\"1\",\"name\":\"现金采购\"},{\"type\":\"2\",\"name\":\"积分兑换\"}]}",
                "reqQueryOrder", OK + "{\"orderNo\":\"PO2\",\"orderStatus\":\"3\",\"amount\":\"59.00\"}}"));

        AtomicReference<Object> mine = new AtomicReference<>();
        new PurchaseOrderListPresenter(VIEW).load(1, 10, map("orderStatus", "1"), pageInto(mine));
        Screen.waitFor(() -> mine.get() != null);
        // The paged callback hands over the list itself; row 1 is the second order.
        assertEquals("赵六", ((List<PurchaseOrdeInfo.DataBean>) mine.get()).get(1).getBuyerUserName());
        assertTrue(lastSent("reqListPurchaseOrder").contains("\"orderStatus\":\"1\""));

        AtomicReference<Object> lower = new AtomicReference<>();
        new LowerLevelPurchaseOrderListPresenter(VIEW).load(1, 10, map("userNo", "U7"), pageInto(lower));
        Screen.waitFor(() -> lower.get() != null);
        // The lower-level list yields both served orders.
        assertEquals(2, ((List<?>) lower.get()).size());
        assertTrue(lastSent("reqListLowerLevelUserPurchaseOrder").contains("\"userNo\":\"U7\""));

        AtomicReference<Object> types = new AtomicReference<>();
        // The buying-type list is fetched with complete and takes no parameters.
        new BuyingTypeListPresenter(VIEW).complete(into(types));
        Screen.waitFor(() -> types.get() != null);
        assertEquals("积分兑换", ((List<ListBuyingTypeRsBean.DataBean>) types.get()).get(1).getName());

        AtomicReference<Object> query = new AtomicReference<>();
        new QueryOrderPresenter(VIEW).load("PO2", into(query));
        Screen.waitFor(() -> query.get() != null);
        // The amount comes back as the served string.
        assertEquals("59.00", ((QueryOrderInfo.DataBean) query.get()).getAmount());
    }
}
