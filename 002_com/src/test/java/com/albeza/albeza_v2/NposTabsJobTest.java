package com.albeza.albeza_v2;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.ui.fragment.npos.IndexFragment;
import com.albeza.albeza_v2.ui.fragment.npos.MineFragment;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.shop_library.image.ImageLoader;
import com.albeza.standin.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The nPOS home and mine tabs, each hosted in a plain activity (nothing in the app chooses them):
 * their figures and details come through their own presenters from the backend stand-in, and their
 * features open only once the merchant's status check lets them.
 */
@RunWith(RobolectricTestRunner.class)
public class NposTabsJobTest {

    private static final String OK = "{\"errMsg\":\"ok\",\"error\":\"00\",\"succeed\":true}";

    private BackendStandIn backend;
    private File data;

    @After
    public void stop() throws Exception {
        Screen.closeDialogs();
        backend.shutdown();
    }

    /** Serves the tabs' data for a merchant under review, and signs the merchant in as login does. */
    private void serveMerchantUnderReview() throws Exception {
        data = Screen.data(
                "reqMerYxMerNameAndOff", "{\"header\":" + OK + ",\"body\":{\"showMerList\":true,\"ushareName\":\"畅享特权\",\"isClick\":\"1\"}}",
                "reqAgreementGetStatusUrl", "{\"header\":" + OK + ",\"body\":{\"isSignAgreement\":\"1\",\"url\":\"u\","
                        + "\"date\":\"2024-01-02\",\"agentServicePhone\":\"4008001234\"}}",
                "reqMerchantGetMerStatus", "{\"header\":" + OK + ",\"body\":{\"status\":\"1\"}}",
                "reqHappySendAct", "{\"header\":" + OK + ",\"body\":{\"status\":\"0\",\"isNewPopUp\":\"0\"}}");
        backend = Screen.serve(data);
        String images = SharedPrefs.getString("test_key_url", ""); // the banner pictures come from the stand-in too
        Screen.write(data, "reqStoreQueryIndex.json", "{\"header\":" + OK + ",\"body\":{\"money\":\"1234.5\",\"trans_num\":\"12\","
                + "\"bannerList\":[{\"banner_attachment\":\"" + images + "b1\",\"banner_link\":\"l1\"},"
                + "{\"banner_attachment\":\"" + images + "b2\",\"banner_link\":\"l2\"}]}}");
        ImageLoader.init(RuntimeEnvironment.getApplication());
        NposUserData user = NposUserData.getInstance();
        user.setToken("tk-1");
        user.setEntity_id("M100");
        user.setMerchantNo("M100");
        user.setMerchantName("小王便利店");
        user.setMobilephone("13812345678");
        user.saveUserInfo();
    }

    /** The review is over: the next status check (after the one the tap sent) lets the feature through. */
    private void approve() throws Exception {
        Screen.waitFor(() -> backend.requests().stream().filter(r -> r.getMethod().equals("reqMerchantGetMerStatus")).count() == 2);
        Screen.closeDialogs();
        Screen.write(data, "reqMerchantGetMerStatus.json", "{\"header\":" + OK + ",\"body\":{\"status\":\"4\"}}");
    }

    @Test
    public void homeTabShowsTodaysFiguresAndOpensRecordsOnceReviewed() throws Exception {
        serveMerchantUnderReview();
        FragmentActivity screen = Screen.host(new IndexFragment());
        Screen.waitFor(() -> Screen.texts(screen).contains("1234.50") && Screen.texts(screen).contains("畅享特权"));
        List<String> home = Screen.texts(screen);
        assertTrue(home.toString(), home.contains("小王便利店") && home.contains("12"));
        LinearLayout banners = screen.findViewById(R.id.ll_banner_container);
        assertEquals(2, ((ViewPager) banners.getChildAt(0)).getAdapter().getCount());
        // Under review, the status dialog stands in the way of the records.
        Screen.waitFor(() -> Screen.dialog() != null && Screen.texts(Screen.dialog()).contains("您的资料正在审核中…"));
        Screen.press(screen, "1234.50");
        approve();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Screen.press(screen, "1234.50");
        Intent next = Screen.nextStarted();
        assertEquals("com.albeza.albeza_v2.ui.activity.npos.RecordActivity", next.getComponent().getClassName());
    }

    @Test
    public void mineTabShowsTheMerchantAndOpensServicesOnceReviewed() throws Exception {
        serveMerchantUnderReview();
        FragmentActivity screen = Screen.host(new MineFragment());
        Screen.waitFor(() -> Screen.texts(screen).contains("客服热线"));
        List<String> mine = Screen.texts(screen);
        assertTrue(mine.toString(), mine.contains("小王便利店") && mine.contains("138****5678"));
        Screen.waitFor(() -> Screen.dialog() != null && Screen.texts(Screen.dialog()).contains("您的资料正在审核中…"));
        screen.findViewById(R.id.stv_services).performClick();
        approve();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        screen.findViewById(R.id.stv_services).performClick();
        Intent next = Screen.nextStarted();
        assertEquals("com.albeza.albeza_v2.ui.activity.npos.collectionServer.CollectionServeActivity",
                next.getComponent().getClassName());
        // The agreement's service line is offered for a call.
        screen.findViewById(R.id.stv_call).performClick();
        Screen.press(Screen.dialog(), "确定");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:4008001234", dial.getDataString());
    }

    /** A happy-send text with nothing after the amount ("交易满%s") is shown as it is on both tabs. */
    @Test
    public void happySendTextEndingInTheAmountShowsOnBothTabs() throws Exception {
        serveMerchantUnderReview();
        Screen.write(data, "reqMerchantGetMerStatus.json", "{\"header\":" + OK + ",\"body\":{\"status\":\"4\"}}");
        Screen.write(data, "reqHappySendAct.json", "{\"header\":" + OK + ",\"body\":{\"status\":\"1\",\"isNewPopUp\":\"1\","
                + "\"happyReturnsText\":\"交易满%s\",\"targetAmout\":\"100\"}}");
        Screen.host(new IndexFragment());
        Screen.waitFor(() -> Screen.texts(Screen.dialog()).contains("　　交易满100"));
        Screen.closeDialogs();
        Screen.host(new MineFragment());
        Screen.waitFor(() -> Screen.texts(Screen.dialog()).contains("　　交易满100"));
    }
}
