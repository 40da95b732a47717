/*
 * Robolectric tests cover the hand-drawn signature screen used for the paid-service agreement and
 * for adding a signature to a card trade. They also cover its refusal of an empty pad. signIn
 * grants storage permissions, sets a device id and signs a merchant in before each test, and each
 * test serves its own replies. The signature is made by tapping the hint and drawing one stroke on
 * the pad, and the upload is checked as a multipart file part. sent returns the first request JSON
 * of a method, or "" when none arrived.
 */
package com.albeza.albeza_v2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;


import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.ui.activity.MainAutoActivity;
import com.albeza.albeza_v2.ui.activity.WebAgreementActivity;
import com.albeza.albeza_v2.ui.activity.me.AgreementAct;
import com.albeza.albeza_v2.ui.activity.me.SignAgeementAct;
import com.albeza.albeza_v2.ui.activity.npos.RecordActivity;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.image.ImageLoader;
import com.albeza.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing the paid-service agreement by hand, and supplementing the signature of a card trade. */
@RunWith(RobolectricTestRunner.class)
public class SignatureJobsTest {

    private static final String OK = "{\"errMsg\":\"ok\",\"error\":\"00\",\"succeed\":true}";

    private BackendStandIn backend;

    @Before
    public void signIn() {
        // The signing flows upload a saved image file; these permissions are granted before any
        // screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageLoader.init(RuntimeEnvironment.getApplication());
        // a device has an id (a multipart upload puts it among the query values)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        NposUserData user = NposUserData.getInstance();
        user.setToken("tk-1");
        user.setEntity_id("M100");
        user.setMerchantNo("M100");
        user.setMobilephone("13812345678");
        // The merchant number "M100" is expected back in the status request.
        user.saveUserInfo();
    }

    @After
    public void stop() throws Exception {
        // Every test assigns backend, including the empty-reply one, so no null check is needed.
        backend.shutdown();
    }

    @Test
    public void signedAgreementIsUploadedAndMyAgreementsOpen() throws Exception {
        backend = Screen.serve(Screen.data(
                "reqUploadAgreementImage", "{\"header\":" + OK + "}",
                "reqAgreementGetStatusUrl", "{\"header\":" + OK + ",\"body\":{\"isSignAgreement\":\"1\"}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebAgreementActivity.class);
        intent.putExtra("title", "产品付费服务协议");
        intent.putExtra("canps_query", "http://127.0.0.1/agreement");
        intent.putExtra("intent_flag", "agreement");
        // Opened by intent with the title, page URL and flag; the "agreement" flag is expected
        // again on the screen started after upload.
        WebAgreementActivity page = Screen.open(intent);
        // read down the agreement, then wait out the 5 s count-down
        ((WebView) page.findViewById(R.id.web_view)).scrollTo(0, 50);
        // Six seconds is one more than the count-down, so the next button is live by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Screen.tap(page, R.id.btn_next);
        SignAgeementAct sign = Screen.open(Screen.nextStarted());

        Screen.tap(sign, R.id.iv_hint);
        // A stroke on the pad's first child gives a non-empty signature.
        Screen.stroke(((ViewGroup) sign.findViewById(R.id.writeLayout)).getChildAt(0));
        Screen.tap(sign, R.id.btn_upload);

        Intent next = Screen.nextStarted();
        assertEquals(AgreementAct.class.getName(), next.getComponent().getClassName());
        assertEquals("agreement", next.getStringExtra("intent_flag"));
        // The image goes up as a multipart part named "file".
        assertTrue(sent("reqUploadAgreementImage"), sent("reqUploadAgreementImage").contains("name=\"file\"; filename=\""));
        assertTrue(sent("reqAgreementGetStatusUrl"), sent("reqAgreementGetStatusUrl").contains("\"merchantNo\":\"M100\""));
        assertTrue(sign.isFinishing());
    }

    @Test
    public void cardTradeSignatureIsUploadedAndReported() throws Exception {
        // The upload reply puts its text in the "error" field, and that text is what the screen
        // toasts after a successful upload.
        backend = Screen.serve(Screen.data(
                "reqMerchantGetMerStatus", "{\"header\":" + OK + ",\"body\":{\"status\":\"4\"}}",
                "reqStoreQueryIndex", "{\"header\":" + OK + ",\"body\":{\"money\":\"88.5\",\"trans_num\":\"1\",\"bannerList\":[]}}",
                "reqHappySendAct", "{\"header\":" + OK + ",\"body\":{\"status\":\"0\",\"isNewPopUp\":\"0\"}}",
                "reqQueryTransList", "{\"header\":" + OK + ",\"body\":[{\"trans_date\":\"2026-12-16\",\"t1Money\":88.5,"
                        + "\"listCount\":[{\"id\":77,\"order_no\":\"OD9\",\"trans_time\":1797400000000,\"trans_amount\":88.5,"
                        + "\"pay_method\":\"8\",\"settlement_method\":\"1\",\"settle_status_n\":\"已结算\",\"freeStatus\":\"0\"}]}]}",
                "reqGetMerDevice", "{\"header\":" + OK + ",\"body\":[]}",
                "reqUploadImage", "{\"header\":{\"errMsg\":\"ok\",\"error\":\"补签成功\",\"succeed\":true}}"));
        MainAutoActivity main = Screen.go("/config/path/main");
        // The home amount 88.5 is shown with two decimals.
        Screen.waitFor(() -> Screen.texts(main).contains("88.50"));
        Screen.press(main, "收款金额(元)");
        // kept to close it at the end: its list listens on the app-wide bus while it lives
        ActivityController<RecordActivity> recordsScreen = Robolectric.buildActivity(RecordActivity.class, Screen.nextStarted()).setup();
        RecordActivity records = recordsScreen.get();
        // The trade rows arrive asynchronously; the signature row exists only once they are shown.
        Screen.waitFor(() -> records.findViewById(R.id.stv_signature) != null);
        Screen.tap(records, R.id.stv_signature);
        Intent started = Screen.nextStarted();
        // The order number comes from the trade in the reqQueryTransList reply.
        assertEquals("OD9", started.getStringExtra("orderNo"));
        SignAgeementAct sign = Screen.open(started);

        Screen.tap(sign, R.id.iv_hint);
        Screen.stroke(((ViewGroup) sign.findViewById(R.id.writeLayout)).getChildAt(0));
        Screen.tap(sign, R.id.btn_upload);

        Screen.waitFor(sign::isFinishing);
        // The signature screen finishes with RESULT_OK for the records screen.
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        assertEquals("补签成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("reqUploadImage"), sent("reqUploadImage").contains("name=\"file\"; filename=\""));
        recordsScreen.pause().stop().destroy();
    }

    @Test
    public void emptySignatureIsRefused() throws Exception {
        // Nothing is served, and the assertion below checks that no request was sent.
        backend = Screen.serve(Screen.data());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignAgeementAct.class);
        intent.putExtra("intent_flag", "agreement");
        SignAgeementAct sign = Screen.open(intent);

        Screen.tap(sign, R.id.iv_hint);
        // Uploading without drawing is refused by toast, and the screen stays open.
        Screen.tap(sign, R.id.btn_upload);

        assertEquals("签名不符合规则,请正确签名", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().isEmpty());
        assertTrue(!sign.isFinishing());
    }



    /**
     * Returns the first match, so a later request of the same method is not seen.
     */
    private String sent(String method) {
        for (BackendStandIn.SentRequest r : backend.requests()) {
            if (method.equals(r.getMethod())) {
                return r.getJson();
            }
        }
        return "";
    }
}
