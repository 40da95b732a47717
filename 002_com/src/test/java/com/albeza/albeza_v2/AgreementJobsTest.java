/*
 * Robolectric tests of the agreement pages. One starts SplashActivity, clicks the user-agreement
 * link in its privacy dialog and checks the page and the URL loaded in the web view. The others
 * sign a merchant in, open "我的协议" from the main screen's second tab, and let the reply to
 * reqAgreementGetStatusUrl decide what shows: a signed agreement with its date and signature
 * picture, an unsigned one that opens the page to sign, or the server's error message as a toast.
 */
package com.albeza.albeza_v2;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.ui.activity.MainAutoActivity;
import com.albeza.albeza_v2.ui.activity.SplashActivity;
import com.albeza.albeza_v2.ui.activity.WebAgreementActivity;
import com.albeza.albeza_v2.ui.activity.WebSignViewActivity;
import com.albeza.albeza_v2.ui.activity.WebViewRichTxtAct;
import com.albeza.albeza_v2.ui.activity.me.AgreementAct;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.shop_library.image.ImageLoader;
import com.albeza.standin.BackendStandIn;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading the agreements in the web page viewer, and my agreements from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class AgreementJobsTest {

    /**
     * A successful reply header, shared by the canned replies.
     */
    private static final String OK = "{\"errMsg\":\"ok\",\"error\":\"00\",\"succeed\":true}";

    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void privacyDialogLinkOpensTheUserAgreement() throws Exception {
        // Only the app info method has a reply for the splash screen.
        backend = Screen.serve(Screen.data("reqGetAppInfoData", Screen.APP_INFO));
        Robolectric.buildActivity(SplashActivity.class).setup();

        // The privacy dialog's text view holding 《用户协议》 is found by a search of its whole view
        // tree.
        TextView text = findText(Screen.dialog().getWindow().getDecorView(), "《用户协议》");
        Spanned spanned = (Spanned) text.getText();
        int at = spanned.toString().indexOf("《用户协议》");
        // Clicks the span over the first character of that phrase by calling its onClick, as a tap
        // there would.
        spanned.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);

        Intent next = Screen.nextStarted();
        assertEquals(WebViewRichTxtAct.class.getName(), next.getComponent().getClassName());
        WebViewRichTxtAct page = Screen.open(next);
        assertTrue(Screen.texts(page).toString(), Screen.texts(page).contains("用户协议"));
        WebView web = page.findViewById(R.id.web_view);
        // The page must load the URL in the ServiceAgreementURL string resource.
        assertEquals(page.getString(R.string.ServiceAgreementURL), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void myAgreementsShowsTheSignedAgreementAndItsSignature() throws Exception {
        AgreementAct agreements = openMyAgreements("{\"header\":" + OK + ",\"body\":{\"isSignAgreement\":\"1\","
                + "\"url\":\"STANDIN/sign\",\"date\":\"2026-01-05\"}}");
        // The status and the reply's date appear joined by a space once the reply is handled.
        Screen.waitFor(() -> Screen.texts(agreements).contains("已签署 2026-01-05"));

        List<String> shown = Screen.texts(agreements);
        assertTrue(shown.toString(), shown.contains("产品付费服务协议") && shown.contains("用户协议") && shown.contains("隐私政策"));
        // The loop keeps the last request for that method, if several were sent.
        BackendStandIn.SentRequest query = null;
        for (BackendStandIn.SentRequest r : backend.requests()) {
            query = "reqAgreementGetStatusUrl".equals(r.getMethod()) ? r : query;
        }
        // merchantNo comes from the user saved in openMyAgreements.
        assertTrue(query.getJson(), query.getJson().contains("\"merchantNo\":\"M100\""));

        agreements.findViewById(R.id.stv_product_agreement).performClick();
        WebSignViewActivity signed = Screen.open(Screen.nextStarted());
        assertTrue(Screen.texts(signed).toString(), Screen.texts(signed).contains("签署日期：2026-01-05"));
        ImageView signature = signed.findViewById(R.id.iv_sign);
        // The signature picture loads in the background, so the test waits for the drawable.
        Screen.waitFor(() -> signature.getDrawable() != null);
    }

    @Test
    public void unsignedAgreementOpensTheAgreementPageToSign() throws Exception {
        // "0" means unsigned, and the reply has no url or date.
        AgreementAct agreements = openMyAgreements("{\"header\":" + OK + ",\"body\":{\"isSignAgreement\":\"0\"}}");
        Screen.waitFor(() -> Screen.texts(agreements).contains("未签署"));

        agreements.findViewById(R.id.stv_product_agreement).performClick();
        WebAgreementActivity page = Screen.open(Screen.nextStarted());
        WebView web = page.findViewById(R.id.web_view);
        // Unsigned, the product row opens the page at the productURL resource instead of the
        // signed view.
        assertEquals(page.getString(R.string.productURL), shadowOf(web).getLastLoadedUrl());
        assertTrue(Screen.texts(page).toString(), Screen.texts(page).contains("请阅读协议"));
    }

    @Test
    public void failedQueryShowsTheServersMessage() throws Exception {
        // succeed false with error "01" makes the screen toast errMsg and show no signed status.
        AgreementAct agreements = openMyAgreements("{\"header\":{\"errMsg\":\"商户不存在\",\"error\":\"01\",\"succeed\":false}}");
        Screen.waitFor(() -> ShadowToast.showedToast("商户不存在"));
        assertTrue(Screen.texts(agreements).toString(), !Screen.texts(agreements).contains("已签署"));
    }

    /** Signs the merchant in, opens main on the Mine tab and taps "我的协议". */
    private AgreementAct openMyAgreements(String agreementReply) throws Exception {
        // Replies the main screen needs: merchant status "4" and settle method "1".
        File data = Screen.data(
                "reqMerchantGetMerStatus", "{\"header\":" + OK + ",\"body\":{\"status\":\"4\"}}",
                "reqGetMerSettleType", "{\"header\":" + OK + ",\"body\":{\"settleMethod\":\"1\"}}");
        // A real PNG from the app's drawables is copied in as sign.png so the signature request
        // gets a decodable picture.
        Files.copy(new File("src/main/res/drawable/next_btn_bg_select.png").toPath(), new File(data, "sign.png").toPath());
        // The agreement reply is written only after serving starts, because the address it needs
        // is read from the "test_key_url" preference.
        backend = Screen.serve(data);
        // STANDIN/ in the reply stands for the stand-in's own address (the signature picture)
        Screen.write(data, "reqAgreementGetStatusUrl.json",
                agreementReply.replace("STANDIN/", SharedPrefs.getString("test_key_url", "")));
        // Set up here by hand because SplashActivity, which normally does it, does not run on the
        // way to these screens.
        ImageLoader.init(RuntimeEnvironment.getApplication());
        NposUserData user = NposUserData.getInstance();
        user.setToken("tk-1");
        user.setEntity_id("M100");
        user.setMerchantNo("M100");
        user.setMobilephone("13812345678");
        // Saves the signed-in merchant, M100 with a token, before main opens.
        user.saveUserInfo();
        MainAutoActivity main = Screen.go("/config/path/main");
        ((TabLayout) main.findViewById(R.id.main_tab_layout)).getTabAt(1).select();
        // The pager must reach page 1 before the row on that page is clicked.
        Screen.waitFor(() -> ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem() == 1);
        main.findViewById(R.id.stv_MyAgreement).performClick();
        return Screen.open(Screen.nextStarted());
    }

    /**
     * Depth-first search returning the first TextView whose text contains part, or null when none
     * does.
     */
    private static TextView findText(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
