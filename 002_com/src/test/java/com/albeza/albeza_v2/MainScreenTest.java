/*
 * Robolectric tests of the main screen, covering the home tab, the Mine tab and the gate on a
 * merchant's status. Each test starts with openMain. It writes canned JSON replies into a data
 * directory, serves them with a BackendStandIn, signs a merchant in through NposUserData and
 * routes to the main screen. The test then reads the shown texts and views, and checks the request
 * bodies the backend received through json. The backend and data fields are shared by openMain,
 * the tests and stop, so every test must call openMain before stop shuts the backend down.
 */
package com.albeza.albeza_v2;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.ui.activity.IncomeWebViewActivity;
import com.albeza.albeza_v2.ui.activity.MainAutoActivity;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.shop_library.image.ImageLoader;
import com.albeza.standin.BackendStandIn;
import com.google.android.material.tabs.TabLayout;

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

/** The home tab (today's business, the prompt to follow the service account, the way in to onboarding), the Mine tab and its status gate. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The success header that every canned reply embeds, so each served call counts as succeeded.
     */
    private static final String OK = "{\"errMsg\":\"ok\",\"error\":\"00\",\"succeed\":true}";

    /**
     * Assigned only by openMain; stop calls shutdown on it after every test.
     */
    private BackendStandIn backend;
    /**
     * Kept after openMain so a test can add reply files once the screen is open, as the happy-send
     * test does with reqHappySendAct.json.
     */
    private File data;

    @After
    public void stop() throws Exception {
        // Shut down after each test, so the next test's openMain serves its own replies.
        backend.shutdown();
    }

    /** Serves the home data with this merchant status, signs the merchant in as login does, opens main. */
    private MainAutoActivity openMain(String merStatus) throws Exception {
        // The merchant number defaults to "M100", the same value as the entity id.
        return openMain(merStatus, "M100");
    }

    private MainAutoActivity openMain(String merStatus, String merchantNo) throws Exception {
        // Three replies are registered before serving: two notices, the merchant status passed in,
        // and a service-account reply whose "subscribe" is "0".
        data = Screen.data(
                "reqMerchantNotice", "{\"header\":" + OK + ",\"body\":{\"content\":[{\"title\":\"系统维护通知\"},"
                        + "{\"title\":\"费率调整公告\"}],\"totalElements\":2}}",
                "reqMerchantGetMerStatus", "{\"header\":" + OK + ",\"body\":{\"status\":\"" + merStatus + "\"}}",
                "reqWeChatUser", "{\"header\":" + OK + ",\"data\":{\"title\":\"关注服务号，收款实时提醒\","
                        + "\"subscribe\":\"0\",\"publicAccount\":\"gh_1\",\"pageUrl\":\"p\"}}");
        backend = Screen.serve(data);
        String images = SharedPrefs.getString("test_key_url", ""); // the banner pictures come from the stand-in too
        // The index reply is written only after serve. Its banner addresses are built from the
        // "test_key_url" preference read just before, so the banner pictures come from the same
        // backend as the JSON.
        Screen.write(data, "reqStoreQueryIndex.json", "{\"header\":" + OK + ",\"body\":{\"money\":\"1234.5\","
                + "\"trans_num\":\"12\",\"bannerList\":[{\"banner_attachment\":\"" + images + "b1.png\",\"banner_link\":\"l1\"},"
                + "{\"banner_attachment\":\"" + images + "b2.png\",\"banner_link\":\"l2\"}]}}");
        Application app = RuntimeEnvironment.getApplication();
        ImageLoader.init(app); // as SplashActivity does at launch
        NposUserData user = NposUserData.getInstance();
        user.setToken("tk-1");
        user.setEntity_id("M100");
        user.setMerchantNo(merchantNo);
        user.setMerchantName("小王便利店");
        user.setMobilephone("13812345678");
        // Saved the way login saves the user, so screens that read NposUserData back, including
        // getUserDataInSP, see this merchant.
        user.saveUserInfo();

        return Screen.go("/config/path/main");
    }

    @Test
    public void homeShowsTodaysBusinessOfTheSignedInMerchant() throws Exception {
        MainAutoActivity main = openMain("4");
        // The reply's money "1234.5" is shown as "1234.50", so the wait also proves the amount is
        // formatted to two decimals.
        Screen.waitFor(() -> Screen.texts(main).contains("1234.50") && Screen.texts(main).contains("系统维护通知"));

        List<String> home = Screen.texts(main);
        assertTrue(home.toString(), home.contains("小王便利店"));
        // "12" is the reply's trans_num.
        assertTrue(home.toString(), home.contains("12"));
        LinearLayout banners = main.findViewById(R.id.ll_banner_container);
        assertEquals(View.VISIBLE, main.findViewById(R.id.item_sale_pager_container).getVisibility());
        // The first child of the banner container is a ViewPager, and its adapter holds one page
        // per bannerList entry: two here.
        assertEquals(2, ((ViewPager) banners.getChildAt(0)).getAdapter().getCount());
        String sent = json(backend, "reqStoreQueryIndex");
        // The index request carries the merchant number and token set in openMain.
        assertTrue(sent, sent.contains("\"merchantNo\":\"M100\"") && sent.contains("\"token\":\"tk-1\""));
        // Not yet following the service account, so the prompt to follow shows
        Screen.waitFor(() -> main.findViewById(R.id.rl_toFollow_container).getVisibility() == View.VISIBLE);
        assertTrue(Screen.texts(main).contains("关注服务号，收款实时提醒"));
        assertTrue(json(backend, "reqWeChatUser").contains("\"merchantNo\":\"M100\""));
    }

    /** A merchant with no collection service yet is offered the H5 onboarding, on the server the app uses. */
    @Test
    public void merchantWithoutServiceIsOfferedTheOnboardingPages() throws Exception {
        // An empty merchant number marks a merchant with no collection service, which makes the
        // main screen show the onboarding dialog.
        MainAutoActivity main = openMain("4", "");
        Screen.waitFor(() -> Screen.dialog() != null);
        Screen.dialog().findViewById(R.id.ccd_positive).performClick();

        Intent web = Screen.nextStarted();
        assertEquals(IncomeWebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("canps_query");
        // The onboarding address is the "test_key_url" base followed by
        // "/merchantH5/index?platFrom=ANDROID&token=", and it ends with the signed-in token
        // "tk-1".
        assertTrue(url, url.startsWith(SharedPrefs.getString("test_key_url", "") + "/merchantH5/index?platFrom=ANDROID&token=tk-1"));
        // Closed so the dialog does not remain open after this test.
        Screen.closeDialogs();
    }

    @Test
    public void mineTabShowsTheUsersDetails() throws Exception {
        MainAutoActivity main = openMain("4");
        TabLayout tabs = main.findViewById(R.id.main_tab_layout);
        // Tab index 1 is the Mine tab; the wait below holds once the pager has moved to item 1.
        tabs.getTabAt(1).select();
        Screen.waitFor(() -> ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem() == 1);

        View mine = main.findViewById(R.id.llRoot);
        List<String> texts = Screen.texts(mine);
        assertTrue(texts.toString(), texts.contains("小王便利店"));
        // The saved mobile "13812345678" is shown masked: the first three and last four digits are
        // kept, and the middle four become "****".
        assertTrue(texts.toString(), texts.contains("138****5678"));
        assertTrue(texts.toString(), texts.contains("设置"));
    }

    @Test
    public void featureWaitsWhileTheMerchantIsUnderReview() throws Exception {
        // Merchant status "1" is the case tested for the review gate: pressing the amount shows
        // "您的资料正在审核中…" instead of opening a screen.
        MainAutoActivity main = openMain("1");
        Screen.waitFor(() -> Screen.texts(main).contains("1234.50"));

        Screen.press(main.getWindow().getDecorView(), "收款金额(元)");
        Screen.waitFor(() -> Screen.dialog() != null && Screen.texts(Screen.dialog()).contains("您的资料正在审核中…"));
        // No activity was started by the press, so the gate stopped the feature.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The happy-send text may end in the amount ("交易满%s"): the home tab shows it as it is. */
    @Test
    public void happySendTextEndingInTheAmountShowsOnHome() throws Exception {
        MainAutoActivity main = openMain("4");
        // Written after the screen opened but before the press, so the happy-send reply is already
        // in the data directory when the request is made on the press.
        Screen.write(data, "reqHappySendAct.json", "{\"header\":" + OK + ",\"body\":{\"status\":\"1\",\"isNewPopUp\":\"1\","
                + "\"happyReturnsText\":\"交易满%s\",\"targetAmout\":\"100\"}}");
        Screen.waitFor(() -> Screen.texts(main).contains("1234.50"));
        Screen.press(main.getWindow().getDecorView(), "收款金额(元)");
        // "交易满%s" is filled with targetAmout "100", which gives "交易满100". The dialog shows it
        // after two full-width spaces.
        Screen.waitFor(() -> Screen.texts(Screen.dialog()).contains("　　交易满100"));
        Screen.closeDialogs();
    }

    /**
     * Returns the body of the first request made with this method, or "" when none was sent, so a
     * later request with the same method is never seen here.
     */
    private static String json(BackendStandIn backend, String method) {
        for (BackendStandIn.SentRequest r : backend.requests()) {
            if (method.equals(r.getMethod())) {
                return r.getJson();
            }
        }
        return "";
    }
}
