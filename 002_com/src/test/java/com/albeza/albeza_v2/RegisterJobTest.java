/*
 * Walks registration from the login screen's link under Robolectric, with a local backend
 * answering each request method from the given JSON. The success test checks requests 1 to 3 (SMS
 * code, register, login) and their fields, and that main is started afterwards. The other test
 * checks that an all-digit password stops the flow with a toast, so that only one request has gone
 * out.
 */
package com.albeza.albeza_v2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.albeza.albeza_v2.ui.activity.MainAutoActivity;
import com.albeza.albeza_v2.ui.activity.RegisterAct;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.standin.BackendStandIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** Register an account from the login screen's link, then the automatic login. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    /**
     * Success header whose errMsg is the toast text the first test waits for after asking for a
     * code.
     */
    private static final String OK = "{\"header\":{\"errMsg\":\"发送成功\",\"error\":\"00\",\"succeed\":true}}";
    /**
     * Login reply with the same success fields and a body for the new account.
     */
    private static final String LOGIN = "{\"header\":{\"errMsg\":\"tok-9\",\"error\":\"00\",\"succeed\":true},"
            + "\"body\":{\"mobilephone\":\"13900000000\",\"merchantName\":\"New Shop\"}}";

    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /**
     * Shared by both tests: follows the register link from login and fills the phone and picture
     * code, leaving the password to each test.
     */
    private RegisterAct openRegister() {
        Activity login = Screen.launchToLogin();
        Screen.press(login.getWindow().getDecorView(), "注册账号");
        RegisterAct register = Screen.open(Screen.nextStarted());
        Screen.type(register, R.id.et_phone, "13900000000");
        Screen.type(register, R.id.etxt_imagecode, "AB12");
        return register;
    }

    @Test
    public void registersWithSmsCodeAndLogsIn() throws Exception {
        backend = Screen.serve(Screen.data("reqGetAppInfoData", Screen.APP_INFO,
                "sendSMSCode", OK, "reqRegister", OK, "reqLogin", LOGIN));
        RegisterAct register = openRegister();
        View screen = register.getWindow().getDecorView();
        Screen.type(register, R.id.et_pwd, "abc12345");
        Screen.press(screen, "获取验证码");
        // The code is typed only after the SMS reply's errMsg has shown as a toast.
        Screen.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        Screen.type(register, R.id.et_captcha, "654321");
        Screen.press(screen, "我已阅读并同意");
        Screen.press(screen, "立即注册");

        Intent next = Screen.nextStarted();
        assertEquals(MainAutoActivity.class.getName(), next.getComponent().getClassName());
        // Request 1 is the SMS request, carrying type "100010" and the typed picture code.
        JsonObject sms = JsonParser.parseString(backend.requests().get(1).getJson()).getAsJsonObject();
        assertEquals("100010", sms.get("type").getAsString());
        assertEquals("AB12", sms.get("pic_code").getAsString());
        assertEquals("reqRegister", backend.requests().get(2).getMethod());
        JsonObject reg = JsonParser.parseString(backend.requests().get(2).getJson()).getAsJsonObject();
        assertEquals("654321", reg.get("code").getAsString());
        // With the agreement ticked, the register request is expected to carry agreementType
        // "1,2".
        assertEquals("1,2", reg.get("agreementType").getAsString());
        // The password is expected in the request in some form other than the text typed.
        assertNotEquals("abc12345", reg.get("password").getAsString());
        assertEquals("reqLogin", backend.requests().get(3).getMethod());
    }

    @Test
    public void allDigitPasswordIsRefusedBeforeTheSmsCode() throws Exception {
        backend = Screen.serve(Screen.data("reqGetAppInfoData", Screen.APP_INFO));
        RegisterAct register = openRegister();
        Screen.type(register, R.id.et_pwd, "123456");
        Screen.press(register.getWindow().getDecorView(), "获取验证码");

        assertEquals(register.getString(R.string.pwd_check_hint), ShadowToast.getTextOfLatestToast());
        // Only the launch's app-info request went out, so the password check runs before any SMS
        // call.
        assertEquals(1, backend.requests().size());
    }
}
