/*
 * Drives the records screen under Robolectric against a local backend that answers each request
 * method with the JSON paired to it. openMain serves the replies, saves a signed-in user and
 * routes to main. Each test then presses through to RecordActivity and checks the rows shown, the
 * extras of the detail intent a row starts, and the request bodies the screen sent, read back
 * through sent. The backend field is set only by openMain and shut down after every test, so each
 * test has to call openMain first.
 */
package com.albeza.albeza_v2;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.ui.activity.MainAutoActivity;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2.ui.activity.npos.RecordActivity;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.image.ImageLoader;
import com.albeza.standin.BackendStandIn;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Transaction records (with a filter) and settlement records, reached from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RecordListJobsTest {

    /**
     * Success header spliced into every reply below, so each reply differs only in its body.
     */
    private static final String OK = "{\"errMsg\":\"ok\",\"error\":\"00\",\"succeed\":true}";
    /**
     * One day group holding one trade (id 77, pay_method "8", amount 88.5); its trans_time is
     * formatted in the test to find the row, and id 77 is expected in the detail intent.
     */
    private static final String TRADES = "{\"header\":" + OK + ",\"body\":[{\"trans_date\":\"2026-12-16\",\"t1Money\":88.5,"
            + "\"listCount\":[{\"id\":77,\"order_no\":\"OD9\",\"trans_time\":1797400000000,\"trans_amount\":88.5,"
            + "\"pay_method\":\"8\",\"settlement_method\":\"1\",\"settle_status_n\":\"已结算\",\"freeStatus\":\"0\"}]}]}";
    /**
     * One settlement (id 5) whose bank name and masked card are expected joined by a space on one
     * row, and whose outAmount 200 is expected as "到账 ¥200.00".
     */
    private static final String SETTLES = "{\"header\":" + OK + ",\"body\":[{\"trans_date\":\"2026-12-15\",\"money\":200,"
            + "\"listCount\":[{\"id\":5,\"settleTime\":1797300000000,\"cardBankName\":\"招商银行\","
            + "\"settleCardNo\":\"6225****5678\",\"outAmount\":200}]}]}";
    /**
     * One device, so the filter's device request gets a non-empty list; the second test passes an
     * empty body instead.
     */
    private static final String DEVICES = "{\"header\":" + OK + ",\"body\":[{\"sn\":\"SN01\",\"deviceName\":\"前台\"}]}";

    /**
     * Assigned in openMain; stop calls shutdown on it without a null check.
     */
    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Serves the records of an allowed merchant (status 4), signs it in and opens main. */
    private MainAutoActivity openMain(String devices) throws Exception {
        // Each name is a request method paired with its reply; the devices reply is the parameter
        // so a test can change it while the rest stay the same.
        backend = Screen.serve(Screen.data(
                "reqMerchantGetMerStatus", "{\"header\":" + OK + ",\"body\":{\"status\":\"4\"}}",
                "reqStoreQueryIndex", "{\"header\":" + OK + ",\"body\":{\"money\":\"88.5\",\"trans_num\":\"1\",\"bannerList\":[]}}",
                "reqHappySendAct", "{\"header\":" + OK + ",\"body\":{\"status\":\"0\",\"isNewPopUp\":\"0\"}}",
                "reqQueryTransList", TRADES,
                "reqQuerySettleInfo", SETTLES,
                "reqGetMerDevice", devices));
        // ImageLoader is set up on the current Application before any screen is opened.
        Application app = RuntimeEnvironment.getApplication();
        ImageLoader.init(app);
        // The user is filled and saved before routing, so main opens for a signed-in merchant.
        NposUserData user = NposUserData.getInstance();
        user.setToken("tk-1");
        user.setEntity_id("M100");
        user.setMerchantNo("M100");
        user.setMerchantName("小王便利店");
        user.setMobilephone("13812345678");
        user.saveUserInfo();
        // Returns the activity the main route starts, built by Screen.open.
        return Screen.go("/config/path/main");
    }

    @Test
    public void todaysAmountOpensTheTransactionsAndAFilterNarrowsThem() throws Exception {
        MainAutoActivity main = openMain(DEVICES);
        // Main shows "88.50" once the index reply (money "88.5") has arrived; pressing the amount
        // label then starts RecordActivity.
        Screen.waitFor(() -> Screen.texts(main).contains("88.50"));
        Screen.press(main, "收款金额(元)");
        RecordActivity records = Screen.open(Screen.nextStarted());
        // Formatting with DateUtil in the same JVM keeps the expected text in the same time zone
        // as the screen's text.
        String time = DateUtil.formatDate(1797400000000L, "yyyy-MM-dd HH:mm:ss");
        Screen.waitFor(() -> Screen.texts(records).contains(time));
        assertTrue(Screen.texts(records).contains("2026-12-16"));

        // Tapping the trade row starts its detail: selectType 0 marks a trade and transId 77 is
        // the trade's id from TRADES.
        row(records, time).performClick();
        Intent detail = Screen.nextStarted();
        assertEquals(0, detail.getIntExtra("selectType", -1));
        assertEquals(77, detail.getIntExtra("transId", -1));

        // The filter is opened only after the first device request has gone out.
        Screen.waitFor(() -> sent("reqGetMerDevice").size() == 1);
        records.findViewById(R.id.iv_filter).performClick();
        View panel = records.findViewById(R.id.drop_down_view);
        Screen.waitFor(() -> Screen.texts(panel).contains("微信"));
        // Picks a pay method and a settlement option, then confirms, which sends a second trade
        // query.
        option(panel, "微信");
        option(panel, "T0结算");
        Screen.press(panel, "确定");
        Screen.waitFor(() -> sent("reqQueryTransList").size() == 2);
        // Index 1 is the filtered query: payMethod "8" for the chosen pay option, settleMethod "0"
        // for T0, and p back at "1".
        String filtered = sent("reqQueryTransList").get(1);
        assertTrue(filtered, filtered.contains("\"payMethod\":\"8\"") && filtered.contains("\"settleMethod\":\"0\"")
                && filtered.contains("\"p\":\"1\""));
    }

    /**
     * With an empty device list served, opening the filter asks for devices a second time, and the
     * panel still shows its pay options.
     */
    @Test
    public void filterOpensWhileTheMerchantsDevicesAreStillAsked() throws Exception {
        MainAutoActivity main = openMain("{\"header\":" + OK + ",\"body\":[]}");
        Screen.waitFor(() -> Screen.texts(main).contains("88.50"));
        Screen.press(main, "收款金额(元)");
        RecordActivity records = Screen.open(Screen.nextStarted());
        Screen.waitFor(() -> sent("reqGetMerDevice").size() == 1);

        records.findViewById(R.id.iv_filter).performClick();
        // The second device request is sent by the filter tap itself.
        Screen.waitFor(() -> sent("reqGetMerDevice").size() == 2);
        View panel = records.findViewById(R.id.drop_down_view);
        Screen.waitFor(() -> Screen.texts(panel).contains("微信"));
    }

    @Test
    public void myTradesShowsTheSettlementsOnTheSecondTab() throws Exception {
        MainAutoActivity main = openMain(DEVICES);
        ((TabLayout) main.findViewById(R.id.main_tab_layout)).getTabAt(1).select();
        // Main's second tab holds the trades entry; the pager has to reach page 1 before
        // ssl_trades is tapped.
        Screen.waitFor(() -> ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem() == 1);
        main.findViewById(R.id.ssl_trades).performClick();
        RecordActivity records = Screen.open(Screen.nextStarted());

        // Switching to the settlement tab sets the activity title and lists SETTLES.
        Screen.press(records, "到账记录");
        assertEquals("到账记录", records.getTitle().toString());
        Screen.waitFor(() -> Screen.texts(records).contains("招商银行 6225****5678"));
        assertTrue(Screen.texts(records).toString(), Screen.texts(records).contains("到账 ¥200.00"));
        row(records, "招商银行 6225****5678").performClick();
        Intent detail = Screen.nextStarted();
        // A settlement row starts the detail with selectType 1 and settleId 5 from SETTLES.
        assertEquals(1, detail.getIntExtra("selectType", -1));
        assertEquals(5, detail.getIntExtra("settleId", -1));
    }

    /** Picks the grid option showing this text, as a tap on it does. */
    private static void option(View panel, String text) {
        // The item's parent is taken as the grid; performItemClick with the position as both
        // position and id runs the grid's item listener as a tap would.
        View item = find(panel, text);
        android.widget.AdapterView<?> grid = (android.widget.AdapterView<?>) item.getParent();
        int position = grid.getPositionForView(item);
        grid.performItemClick(item, position, position);
    }

    /** The list row (the RecyclerView's child) holding this text. */
    private static View row(RecordActivity activity, String text) {
        // Climbs from the matched TextView until its parent is the RecyclerView, so the returned
        // view is the whole row; the text has to lie inside a RecyclerView row.
        View view = find(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Depth-first search that, unlike Screen's, also matches hidden views; returns the first
     * TextView whose whole text equals the argument, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Bodies of every request the backend received for this method, in arrival order, so index 0
     * is the first call.
     */
    private List<String> sent(String method) {
        List<String> out = new ArrayList<>();
        for (BackendStandIn.SentRequest r : backend.requests()) {
            if (method.equals(r.getMethod())) {
                out.add(r.getJson());
            }
        }
        return out;
    }
}
