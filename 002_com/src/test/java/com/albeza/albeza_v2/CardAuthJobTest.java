package com.albeza.albeza_v2;

import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.ui.activity.MainAutoActivity;
import com.albeza.albeza_v2.ui.activity.me.CardManagerAuthAct;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.image.ImageLoader;
import com.albeza.shop_library.view.LabelEditText;
import com.albeza.standin.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A bank card authenticated from the home "卡片认证" entry. */
@RunWith(RobolectricTestRunner.class)
public class CardAuthJobTest {

    /**
     * The success header carries the message the app shows as a toast after a successful
     * authentication.
     */
    private static final String OK = "{\"errMsg\":\"认证成功\",\"error\":\"00\",\"succeed\":true}";

    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Signs an approved merchant in, opens main and presses "卡片认证"; fills the card form. */
    private CardManagerAuthAct openCardAuth(String cardNo) throws Exception {
        backend = Screen.serve(Screen.data(
                "reqMerchantGetMerStatus", "{\"header\":" + OK + ",\"body\":{\"status\":\"4\"}}",
                "sendSMSCode", "{\"header\":" + OK + "}",
                "reqCreditCardRealName", "{\"header\":" + OK + "}"));
        ImageLoader.init(RuntimeEnvironment.getApplication());
        NposUserData user = NposUserData.getInstance();
        user.setToken("tk-1");
        user.setEntity_id("M100");
        user.setMerchantNo("M100");
        user.setMobilephone("13812345678");
        user.saveUserInfo();
        MainAutoActivity main = Screen.go("/config/path/main");
        // Main builds its entries only after the status reply, so the card entry is looked up only
        // once it exists.
        Screen.waitFor(() -> main.findViewById(R.id.sll_cardAuto) != null);
        main.findViewById(R.id.sll_cardAuto).performClick(); // "卡片认证"; an approved merchant (status 4) passes the gate
        CardManagerAuthAct auth = Screen.open(Screen.nextStarted());
        type(auth, R.id.lrt_card_no, cardNo);
        type(auth, R.id.lrt_name, "王小明");
        // The ID number ends in a lowercase "x"; the request is expected to carry it uppercased.
        type(auth, R.id.lrt_id_card_no, "11010119900307123x");
        type(auth, R.id.lrt_phone, "13812345678");
        // The image code goes through `Screen.type` because this field is a plain input, not a
        // `LabelEditText`.
        Screen.type(auth, R.id.etxt_imagecode, "ab12");
        return auth;
    }

    @Test
    public void cardWithSmsCodeIsAuthenticatedAndTheScreenCloses() throws Exception {
        CardManagerAuthAct auth = openCardAuth("6222021234567890128");
        Screen.press(auth, "获取验证码");
        Screen.waitFor(() -> sent("sendSMSCode").contains("\"type\":\"100031\""));
        Screen.type(auth, R.id.et_captcha, "123456");
        Screen.press(auth, "开始认证");
        Screen.waitFor(auth::isFinishing);

        String sent = sent("reqCreditCardRealName");
        // Besides the typed fields, the request has to carry "PURCHASE" as its business name and
        // the uppercased ID number.
        assertTrue(sent, sent.contains("\"cardNo\":\"6222021234567890128\"") && sent.contains("\"idCred\":\"11010119900307123X\"")
                && sent.contains("\"verifyCode\":\"123456\"") && sent.contains("\"bizName\":\"PURCHASE\""));
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCardNumberIsRefused() throws Exception {
        // This number differs from the accepted one only in its last digit, and the form's card
        // check rejects it.
        CardManagerAuthAct auth = openCardAuth("6222021234567890120");
        Screen.type(auth, R.id.et_captcha, "123456");
        Screen.press(auth, "开始认证");

        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        // "" from `sent` shows the refusal happened before any authentication request was made.
        assertEquals("", sent("reqCreditCardRealName"));
    }

    /**
     * The form fields are `LabelEditText`s, so text is set on their inner edit text.
     */
    private static void type(CardManagerAuthAct auth, int id, String text) {
        ((LabelEditText) auth.findViewById(id)).getEditText().setText(text);
    }

    /**
     * Returns the JSON of the last request made with this method, or "" when there was none.
     */
    private String sent(String method) {
        String json = "";
        for (BackendStandIn.SentRequest r : backend.requests()) {
            json = method.equals(r.getMethod()) ? r.getJson() : json;
        }
        return json;
    }
}
