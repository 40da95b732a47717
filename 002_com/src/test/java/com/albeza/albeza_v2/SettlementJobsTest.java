/*
 * Robolectric tests drive the Mine tab's settlement-card, settlement-period and business-address
 * screens against a local backend. openMine serves the given replies together with the
 * merchant-status and settle-type replies the main screen asks for. It signs a merchant in, opens
 * main and switches to the Mine tab. Each test then opens a screen with tapRow and checks what is
 * shown and what JSON is sent. json finds the first request of a method, or "" when none was sent.
 */
package com.albeza.albeza_v2;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.ui.activity.MainAutoActivity;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.image.ImageLoader;
import com.albeza.standin.BackendStandIn;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My settlement card (cancel a pending change), the settlement period and the business address, from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class SettlementJobsTest {

    /**
     * Successful header used inside most replies here.
     */
    private static final String OK = "{\"errMsg\":\"ok\",\"error\":\"00\",\"succeed\":true}";

    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Serves these replies (plus an allowed merchant), signs the merchant in, opens main on the Mine tab. */
    private MainAutoActivity openMine(String... replies) throws Exception {
        // Replies alternate method name and body, so the two fixed pairs take four slots; two
        // replies give an array of six.
        String[] all = new String[replies.length + 4];
        all[0] = "reqMerchantGetMerStatus";
        all[1] = "{\"header\":" + OK + ",\"body\":{\"status\":\"4\"}}";
        all[2] = "reqGetMerSettleType";
        all[3] = "{\"header\":" + OK + ",\"body\":{\"settleMethod\":\"1\"}}";
        System.arraycopy(replies, 0, all, 4, replies.length);
        File data = Screen.data(all);
        backend = Screen.serve(data);
        Application app = RuntimeEnvironment.getApplication();
        ImageLoader.init(app);
        NposUserData user = NposUserData.getInstance();
        user.setToken("tk-1");
        user.setEntity_id("M100");
        user.setMerchantNo("M100");
        user.setMobilephone("13812345678");
        // The merchant number "M100" is expected back in the requests.
        user.saveUserInfo();
        MainAutoActivity main = Screen.go("/config/path/main");
        ((TabLayout) main.findViewById(R.id.main_tab_layout)).getTabAt(1).select();
        Screen.waitFor(() -> ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem() == 1);
        return main;
    }

    /** Taps a Mine row and opens the screen it starts. */
    private <T extends Activity> T tapRow(MainAutoActivity main, int row) {
        // Assumes the row starts exactly one activity and opens the one it started.
        main.findViewById(row).performClick();
        return Screen.open(Screen.nextStarted());
    }

    @Test
    public void settlementCardShowsThePendingChangeAndCancelsIt() throws Exception {
        // The two "itemPrayer" entries supply the account name and number shown, and
        // "reviewBatchNo" is what the cancel sends back.
        String card = "{\"header\":" + OK + ",\"body\":{\"bankName\":\"招商银行\",\"accountType\":\"对私\","
                + "\"lawyerSettleType\":\"1\",\"reviewSettleDesc\":\"结算卡变更审核中\",\"reviewBatchNo\":\"B77\","
                + "\"itemPrayer\":[{\"mri_id\":\"2\",\"content\":\"王小明\"},{\"mri_id\":\"3\",\"content\":\"6225880112345678\"}]}}";
        MainAutoActivity main = openMine("reqQueryMerAccInfo", card,
                "reqCancelUpdateSettle", "{\"header\":{\"errMsg\":\"撤销成功\",\"error\":\"00\",\"succeed\":true}}");
        Activity settle = tapRow(main, R.id.stv_mine_banks);
        Screen.waitFor(() -> Screen.texts(settle).contains("结算卡变更审核中"));
        List<String> shown = Screen.texts(settle);
        // The card number is shown in groups of four: "6225880112345678" becomes "6225 8801 1234
        // 5678".
        assertTrue(shown.toString(), shown.contains("王小明") && shown.contains("6225 8801 1234 5678") && shown.contains("招商银行"));

        Screen.press(settle, "撤销");
        Screen.waitFor(() -> "撤销成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = json("reqCancelUpdateSettle");
        // The cancel names the pending batch and the merchant.
        assertTrue(sent, sent.contains("\"reviewBatchNo\":\"B77\"") && sent.contains("\"merchantNo\":\"M100\""));
    }

    @Test
    public void settlementPeriodChangesFromT1ToT0() throws Exception {
        MainAutoActivity main = openMine("reqUpdateSettleType", "{\"header\":{\"errMsg\":\"修改成功\",\"error\":\"00\",\"succeed\":true}}");
        // The settle-type reply from openMine ("settleMethod" "1") is shown on the Mine row as T1.
        Screen.waitFor(() -> Screen.texts(main.findViewById(R.id.stv_settle_period)).contains("T1"));
        Activity period = tapRow(main, R.id.stv_settle_period);
        assertTrue(Screen.texts(period).contains("T1"));

        period.findViewById(R.id.rl_Settle_Period_container).performClick();
        // The period choice opens a PopupWindow, shown only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = (ListView) popup.getContentView();
        // Option 0 is the other period; confirming sends "settleMethod" "0" and finishes the
        // screen with the reply's errMsg toasted.
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        Screen.press(period, "确认修改");
        Screen.waitFor(period::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(json("reqUpdateSettleType"), json("reqUpdateSettleType").contains("\"settleMethod\":\"0\""));
    }

    /**
     * Current address reply; "explainMsg" is expected on the second step.
     */
    private static final String ADDRESS = "{\"header\":" + OK + ",\"body\":{\"province\":\"浙江省\",\"city\":\"杭州市\","
            + "\"district\":\"西湖区\",\"detailAddress\":\"文三路1号\",\"isUpdate\":\"1\",\"explainMsg\":\"地址修改后需审核\"}}";

    @Test
    public void businessAddressIsChangedThroughBothSteps() throws Exception {
        MainAutoActivity main = openMine("reqMerAddress", ADDRESS,
                "reqMerchantAreaList", "{\"header\":" + OK + ",\"body\":[{\"id\":\"33\",\"city_name\":\"浙江省\",\"children\":"
                        + "[{\"id\":\"3301\",\"city_name\":\"杭州市\",\"children\":[{\"id\":\"330110\",\"city_name\":\"余杭区\"}]}]}]}",
                "reqUpdateMerAddress", "{\"header\":{\"errMsg\":\"提交成功\",\"error\":\"00\",\"succeed\":true}}");
        Activity first = tapRow(main, R.id.stv_address);
        // The first step joins province, city and district with dashes.
        Screen.waitFor(() -> Screen.texts(first).contains("浙江省-杭州市-西湖区"));
        Screen.press(first, "修改地址");
        Activity step2 = Screen.open(Screen.nextStarted());
        Screen.waitFor(() -> Screen.texts(step2).contains("地址修改后需审核"));

        // Pressing the region label opens the picker; three dialogs, item 0 each time, give the
        // region in the reply here.
        Screen.press(step2, "浙江省-杭州市-西湖区");
        for (int level = 0; level < 3; level++) {
            Screen.waitFor(() -> Screen.dialog() instanceof AlertDialog);
            ListView list = ((AlertDialog) Screen.dialog()).getListView();
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        }
        Screen.type(step2, R.id.tv_address_detail, "金山街道8号");
        Screen.press(step2, "提交");
        // A successful submit finishes both steps.
        Screen.waitFor(() -> first.isFinishing() && step2.isFinishing());
        String sent = json("reqUpdateMerAddress");
        // The region is joined with spaces and then "-" and the detail: "浙江省 杭州市 余杭区" with
        // "金山街道8号" gives "浙江省 杭州市 余杭区-金山街道8号".
        assertTrue(sent, sent.contains("\"address\":\"浙江省 杭州市 余杭区-金山街道8号\""));
    }

    @Test
    public void unchangedAddressIsNotSubmitted() throws Exception {
        MainAutoActivity main = openMine("reqMerAddress", ADDRESS);
        Activity first = tapRow(main, R.id.stv_address);
        Screen.waitFor(() -> Screen.texts(first).contains("浙江省-杭州市-西湖区"));
        Screen.press(first, "修改地址");
        Activity step2 = Screen.open(Screen.nextStarted());
        Screen.waitFor(() -> Screen.texts(step2).contains("文三路1号"));

        Screen.press(step2, "提交");
        // Submitting the loaded address unchanged is refused by toast, and no update request is
        // sent.
        assertEquals("请先修改地址再提交", ShadowToast.getTextOfLatestToast());
        assertEquals("", json("reqUpdateMerAddress"));
    }

    private String json(String method) {
        for (BackendStandIn.SentRequest r : backend.requests()) {
            if (method.equals(r.getMethod())) {
                return r.getJson();
            }
        }
        return "";
    }
}
