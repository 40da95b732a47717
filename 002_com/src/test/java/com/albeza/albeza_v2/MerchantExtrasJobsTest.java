/*
 * Robolectric tests of merchant features reached from the main screen and the service detail
 * screen. signIn writes the given method and reply pairs, serves them with a BackendStandIn and
 * signs in an approved merchant. It returns the data directory so a test can add files afterwards.
 * The tests reach the screens through router paths, click views and open each started intent in
 * turn. They check what appears, the toasts, the dial intent and the request bodies read back
 * through sent. handedOver copies an intent through a Parcel before a screen gets it, as the
 * system does.
 */
package com.albeza.albeza_v2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;

import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.ui.activity.MainAutoActivity;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.shop_library.image.ImageLoader;
import com.albeza.standin.BackendStandIn;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat real-name QR, merchant privilege, calling customer service, fee rates and limits. */
@RunWith(RobolectricTestRunner.class)
public class MerchantExtrasJobsTest {

    private static final String OK = "{\"errMsg\":\"ok\",\"error\":\"00\",\"succeed\":true}";

    /**
     * Assigned by signIn, which every test calls first; stop shuts it down.
     */
    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Serves these replies (method, json pairs) and signs an approved merchant in as login does. */
    private File signIn(String... replies) throws Exception {
        // The replies come in pairs, method then JSON, and are handed unchanged to Screen.data.
        File data = Screen.data(replies);
        backend = Screen.serve(data);
        ImageLoader.init(RuntimeEnvironment.getApplication());
        NposUserData user = NposUserData.getInstance();
        user.setToken("tk-1");
        user.setEntity_id("M100");
        user.setMerchantNo("M100");
        user.setMerchantName("小王便利店");
        user.setMobilephone("13812345678");
        user.saveUserInfo();
        return data;
    }

    @Test
    public void wechatAuthLinkShowsTheQrCodeToSave() throws Exception {
        // No replies are registered up front, so both the QR picture and the real-name status file
        // are added to the directory afterwards.
        File data = signIn();
        // A PNG from the app's own drawables serves as the QR picture.
        Files.copy(new File("src/main/res/drawable/next_btn_bg_select.png").toPath(), new File(data, "wxqr.png").toPath());
        Screen.write(data, "reqWechatRealAuthStatus.json", "{\"header\":" + OK + ",\"body\":{\"showFlag\":\"1\",\"qrCodeUrl\":\""
                + SharedPrefs.getString("test_key_url", "") + "wxqr\"}}"); // the stand-in answers a GET of .../wxqr with wxqr.png
        MainAutoActivity main = Screen.go("/config/path/main");
        Screen.waitFor(() -> main.findViewById(R.id.tv_towx).getVisibility() == View.VISIBLE);

        main.findViewById(R.id.tv_towx).performClick(); // "去认证"
        Activity qr = Screen.open(Screen.nextStarted());
        // The QR image view gets a drawable only once the picture has been fetched and decoded.
        Screen.waitFor(() -> ((ImageView) qr.findViewById(R.id.image_code)).getDrawable() != null);
        // Both storage permissions are granted before saving, so the save goes ahead without
        // asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screen.press(qr, "保存到相册");

        assertTrue(ShadowToast.showedToast("已保存到相册")); // the main screen's unserved requests may toast after it
    }

    @Test
    public void privilegeEntryOpensThePrivilegeItNames() throws Exception {
        // Status "4" passes the gate, and showMerList true makes the privilege row visible under
        // the name from ushareName.
        signIn("reqMerchantGetMerStatus", "{\"header\":" + OK + ",\"body\":{\"status\":\"4\"}}",
                "reqMerYxMerNameAndOff", "{\"header\":" + OK + ",\"body\":{\"showMerList\":true,"
                        + "\"ushareName\":\"优享商户\",\"isClick\":\"1\"}}");
        MainAutoActivity main = Screen.go("/config/path/main");
        Screen.waitFor(() -> main.findViewById(R.id.ssl_merPer).getVisibility() == View.VISIBLE);

        main.findViewById(R.id.ssl_merPer).performClick(); // "优享商户"; an approved merchant (status 4) passes the gate
        List<String> page = Screen.texts(Screen.open(Screen.nextStarted()));

        assertTrue(page.toString(), page.contains("优享商户") && page.contains("特权已开放，可享受对应优惠"));
    }

    @Test
    public void hotlineEntryOffersBothNumbersAndOpensTheDialer() throws Exception {
        // The agreement reply carries both hotline numbers that the Mine tab's call entry offers.
        signIn("reqAgreementGetStatusUrl", "{\"header\":" + OK + ",\"body\":{\"isSignAgreement\":\"1\","
                + "\"ysServicePhone\":\"95000-1234\",\"agentServicePhone\":\"400-888-6666\"}}");
        MainAutoActivity main = Screen.go("/config/path/main");
        ((TabLayout) main.findViewById(R.id.main_tab_layout)).getTabAt(1).select();
        Screen.waitFor(() -> main.findViewById(R.id.stv_call).getVisibility() == View.VISIBLE);

        main.findViewById(R.id.stv_call).performClick(); // "客服热线"
        List<String> numbers = Screen.texts(Screen.dialog());
        assertTrue(numbers.toString(), numbers.contains("95000-1234") && numbers.contains("400-888-6666"));
        // Pressing the text of one number picks it.
        Screen.press(Screen.dialog(), "400-888-6666");

        Intent dial = Screen.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number goes into a tel: URI unchanged, dashes included, and the intent only opens
        // the dialer.
        assertEquals("tel:400-888-6666", dial.getDataString());
    }

    @Test
    public void serviceRowsListItsFeeRatesAndLimits() throws Exception {
        // The merchant, photo and item lists are empty, so only rateList and quotaList have
        // content to show.
        signIn("reqMerchantFialMerCombo", "{\"header\":" + OK + ",\"body\":{\"merchantType\":\"1\",\"merInfo\":{},"
                + "\"itemPhoto\":[],\"management\":[],\"itemPrayer\":[],"
                + "\"rateList\":[{\"item_name\":\"微信\",\"rate\":\"0.38%\"},{\"item_name\":\"支付宝\",\"rate\":\"0.38%\"}],"
                + "\"quotaList\":[{\"item_name\":\"单笔限额\",\"quota\":\"50000\"},{\"item_name\":\"单日限额\",\"quota\":\"200000\"}]}}");
        Bundle extras = new Bundle(); // what CollectionServeActivity passes for an approved service
        extras.putString("TAG", "success");
        extras.putString("bpid", "7");
        extras.putString("TAG2", "CollectionServeActivity");
        // ARouter navigates with the same extras CollectionServeActivity would pass; the screen it
        // starts is read back from the started-activity queue.
        ARouter.getInstance().build("/npos/collectionServer/ServeDetailActivity")
                .with(extras).navigation(RuntimeEnvironment.getApplication());
        Activity detail = Screen.open(Screen.nextStarted());

        // The click is repeated inside the wait, because a click made before the service reply has
        // loaded starts nothing.
        Screen.waitFor(() -> {
            detail.findViewById(R.id.serve_detail_serve_rate).performClick(); // "服务费率", once the service is loaded
            // peekNextStartedActivity leaves the intent queued, so the Screen.nextStarted call
            // below still takes it.
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        List<String> rates = Screen.texts(Screen.open(Screen.nextStarted()));
        // Both rows have the rate "0.38%", and containsAll needs it only once.
        assertTrue(rates.toString(), rates.containsAll(Arrays.asList("服务费率", "微信", "支付宝", "0.38%")));

        // By now the service has loaded, so a single click opens the limits screen.
        detail.findViewById(R.id.serve_detail_serve_limit).performClick(); // "交易限额"
        List<String> limits = Screen.texts(Screen.open(Screen.nextStarted()));
        assertTrue(limits.toString(), limits.containsAll(Arrays.asList("交易限额", "单笔限额", "50000", "单日限额", "200000")));
    }

    /** A rejected service whose bank mobile and ID number are changed on the settle screen: real-name auth checks the new ones. */
    @Test
    public void changedBankMobileAndIdNumberAreTheOnesAuthenticated() throws Exception {
        // In itemPrayer only the ID number (mri_id 6) and the bank mobile (mri_id 42) have status
        // "2", and those are the two fields the test changes on the settle screen.
        signIn("reqMerchantFialMerCombo", "{\"header\":" + OK + ",\"body\":{\"merchantType\":\"1\",\"fialCause\":\"预留手机号有误\","
                        + "\"merInfo\":{\"lawyerSettleType\":\"0\",\"accountType\":\"对私\",\"bankName\":\"中国工商银行\"},"
                        + "\"itemPhoto\":[],\"management\":[],\"itemPrayer\":["
                        + "{\"mri_id\":\"2\",\"item_name\":\"开户名\",\"content\":\"王小明\",\"status\":\"1\"},"
                        + "{\"mri_id\":\"3\",\"item_name\":\"银行账号\",\"content\":\"6222021234567890128\",\"status\":\"1\"},"
                        + "{\"mri_id\":\"6\",\"item_name\":\"证件号码\",\"content\":\"110101199003071234\",\"status\":\"2\"},"
                        + "{\"mri_id\":\"42\",\"item_name\":\"银行预留手机号\",\"content\":\"13812345678\",\"status\":\"2\"}]}}",
                "reqMerchantGetBankAndCnap", "{\"header\":" + OK + ",\"body\":[{\"bank_name\":\"中国工商银行杭州分行\",\"cnaps_no\":\"102331000013\"}]}",
                "reqRealNameAuthentication", "{\"header\":" + OK + "}");
        Bundle extras = new Bundle(); // what CollectionServeActivity passes for a rejected service
        extras.putString("TAG", "fail");
        extras.putString("bpid", "7");
        Activity detail = Screen.go("/npos/collectionServer/ServeDetailActivity", extras);
        Screen.waitFor(() -> {
            detail.findViewById(R.id.serve_detail_account_info).performClick(); // "结算信息", once the service is loaded
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent toSettle = Screen.nextStarted();
        // The settle screen gets a parcelled copy, so any changes it makes to the extras' lists do
        // not reach the detail screen's own intent.
        Activity settle = Screen.open(handedOver(toSettle));
        Screen.type(settle, R.id.tv_bankmobile, "13900000000"); // the rejected bank mobile, changed
        Screen.type(settle, R.id.tv_id_card_no, "11010519491231002X"); // and the rejected ID number
        Screen.press(settle, "提交修改");
        // The settle screen's result code and intent are handed to the detail screen as the result
        // for toSettle. The next step can only see the changed values after this.
        shadowOf(detail).receiveResult(toSettle, shadowOf(settle).getResultCode(), shadowOf(settle).getResultIntent());
        Screen.tap(detail, R.id.btn_step1_income_next_step);
        // Waits until the real-name request has been sent; sent returns "" until then.
        Screen.waitFor(() -> !sent("reqRealNameAuthentication").isEmpty());

        String auth = sent("reqRealNameAuthentication");
        assertTrue(auth, auth.contains("\"mobileNo\":\"13900000000\"") && auth.contains("\"idCardNo\":\"11010519491231002X\""));
    }

    /** The intent as the system hands it to the screen: a copy, its extras parcelled (not the caller's own lists). */
    private static Intent handedOver(Intent intent) {
        // handedOver writes the intent into a Parcel, rewinds to position 0 so the read starts at
        // the first byte, and rebuilds a new Intent from it. The parcel is recycled in finally
        // even when writing or reading throws.
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Keeps the body of the last request with this method, so a resend replaces an earlier one.
     * When none was sent the result is "", which the wait above relies on.
     */
    private String sent(String method) {
        String json = "";
        for (BackendStandIn.SentRequest r : backend.requests()) {
            json = method.equals(r.getMethod()) ? r.getJson() : json;
        }
        return json;
    }
}
