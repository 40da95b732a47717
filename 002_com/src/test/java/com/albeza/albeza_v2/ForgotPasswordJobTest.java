/*
 * Exercises the password reset. One test walks from the login screen's "忘记密码" link through the SMS
 * code and a new password, then checks in order the requests the backend recorded. The other opens
 * the reset screen directly by its ARouter route, with the extras it expects, and checks that
 * mismatched entries send nothing. Replies are canned per method, and each test starts its own
 * backend, which stop shuts down.
 */
package com.albeza.albeza_v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.albeza_v2.ui.activity.LoginAppAct;
import com.albeza.albeza_v2.ui.activity.resterpwd.ResterPwdActivity;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.standin.BackendStandIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** Reset a forgotten login password from the login screen's link, then back to login. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordJobTest {

    /**
     * The errMsg of each reply is the toast text the test waits for or asserts, such as "发送成功" and
     * "密码已重置".
     */
    private static final String SENT = "{\"header\":{\"errMsg\":\"发送成功\",\"error\":\"00\",\"succeed\":true}}";
    /**
     * The body "cap-789" is the captcha token the reset request must carry, not the SMS code that
     * was typed.
     */
    private static final String VERIFIED = "{\"header\":{\"errMsg\":\"验证通过\",\"error\":\"00\",\"succeed\":true},"
            + "\"body\":\"cap-789\"}";
    private static final String RESET = "{\"header\":{\"errMsg\":\"密码已重置\",\"error\":\"00\",\"succeed\":true}}";

    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void verifiesSmsCodeSetsNewPasswordAndReturnsToLogin() throws Exception {
        // Requests are recorded in order: after two earlier requests, index 2 is the SMS check and
        // index 3 is the reset.
        backend = Screen.serve(Screen.data("reqGetAppInfoData", Screen.APP_INFO, "sendSMSCode", SENT,
                "verifySmsCode", VERIFIED, "reqForGetPwd", RESET));
        Activity login = Screen.launchToLogin();
        Screen.press(login.getWindow().getDecorView(), "忘记密码");
        Activity forget = Screen.open(Screen.nextStarted());
        View screen = forget.getWindow().getDecorView();
        Screen.type(forget, R.id.et_phone, "13800000000");
        Screen.type(forget, R.id.et_pwd, "AB12");
        Screen.press(screen, "获取验证码");
        // Waits for the toast from the send reply before typing the code.
        Screen.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        Screen.type(forget, R.id.et_captcha, "112233");
        Screen.press(screen, "下一步");

        // "下一步" sends the SMS check, and on its success the reset screen is started.
        Activity reset = Screen.open(Screen.nextStarted());
        Screen.type(reset, R.id.et_new_pwd, "New12345");
        Screen.type(reset, R.id.et_new_pwd_again, "New12345");
        Screen.press(reset.getWindow().getDecorView(), "确定");

        Intent next = Screen.nextStarted();
        assertEquals(LoginAppAct.class.getName(), next.getComponent().getClassName());
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        JsonObject verify = JsonParser.parseString(backend.requests().get(2).getJson()).getAsJsonObject();
        assertEquals("100021", verify.get("type").getAsString());
        assertEquals("112233", verify.get("code").getAsString());
        assertEquals("reqForGetPwd", backend.requests().get(3).getMethod());
        JsonObject sent = JsonParser.parseString(backend.requests().get(3).getJson()).getAsJsonObject();
        assertEquals("13800000000", sent.get("mobile").getAsString());
        // The captcha sent is the token from the verify reply, which shows the reset step uses the
        // backend's answer.
        assertEquals("cap-789", sent.get("captcha").getAsString());
        // Only checks that the password is not sent as typed; how it is transformed is not
        // checked.
        assertNotEquals("New12345", sent.get("password").getAsString());
    }

    @Test
    public void mismatchedNewPasswordsAreNotSent() throws Exception {
        // An empty reply set is enough, since no request should be made.
        backend = Screen.serve(Screen.data());
        // Opened the way ForgetPwdActivity opens it after the SMS check.
        Bundle extras = new Bundle();
        extras.putString("mobileNo", "13800000000");
        extras.putString("captcha", "cap-789");
        extras.putString("intent_flag", "FORGOT_LOGIN_PASSWORD");
        // The extras give the reset screen the phone, the captcha token and the intent_flag value
        // FORGOT_LOGIN_PASSWORD.
        ARouter.getInstance().build("/resterpwd/resterpwd_act").with(extras).navigation(RuntimeEnvironment.getApplication());
        ResterPwdActivity reset = Screen.open(Screen.nextStarted());
        Screen.type(reset, R.id.et_new_pwd, "New12345");
        Screen.type(reset, R.id.et_new_pwd_again, "New12346");
        Screen.press(reset.getWindow().getDecorView(), "确定");

        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Zero requests: the mismatch is caught on the device before anything is sent.
        assertEquals(0, backend.requests().size());
    }
}
