/*
 * Robolectric tests drive the settings, about and server-address screens against a local backend
 * and check what each screen shows, starts and sends. Each test builds method-to-reply data with
 * Screen.data and serves it. Where the flow needs a user, it signs in with signedIn, opens screens
 * by route with Screen.go and presses buttons by their labels. Requests are read back by index in
 * the order the backend received them, so each test's presses must run in the written order. A
 * null phone number on the user singleton afterwards is how each logout path is checked.
 */
package com.albeza.albeza_v2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.ui.activity.LoginAppAct;
import com.albeza.albeza_v2.ui.activity.TokenErrorAct;
import com.albeza.albeza_v2.ui.activity.mp.AboutAppActivity;
import com.albeza.albeza_v2.ui.activity.resterpwd.ChangePass1Act;
import com.albeza.albeza_v2.ui.activity.resterpwd.ModifyPwdSmsAct;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.shop_library.image.ImageLoader;
import com.albeza.standin.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The settings screen (change login password, change login phone, log out), session
 * expiry, the about screen's update check and pointing the app at another server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Successful reply header whose errMsg is filled in by String.format; the phone-change test
     * shows that this errMsg is what the screen then toasts.
     */
    private static final String OK_HEADER = "{\"header\":{\"errMsg\":\"%s\",\"error\":\"00\",\"succeed\":true}}";
    /**
     * Version reply with the version filled in by String.format: "1.1.2" matches the version shown
     * as current, so a check finds nothing newer, while "1.2.0" makes the screen offer an update
     * showing verDesc.
     */
    private static final String VERSION = "{\"downFlag\":1,\"version\":\"%s\",\"lowestVersion\":\"1.0.0\","
            + "\"downloadUrl\":\"http://127.0.0.1/app.apk\",\"verDesc\":\"新增收款语音\"}";

    /**
     * Assigned inside each test, so it stays null if a test fails before serving; stop checks for
     * that.
     */
    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        // Skipping the shutdown when nothing was served keeps a failed setup from hiding the real
        // error behind a NullPointerException.
        if (backend != null) {
            backend.shutdown();
        }
    }

    /** Signs a merchant in the way login leaves it. */
    private static void signedIn() {
        // This number is later expected as "mobile" in the requests and as the "mobileNo" extra,
        // and expected to be null again after any logout.
        NposUserData.getInstance().setMobilephone("13800000000");
        NposUserData.getInstance().saveUserInfo();
    }

    @Test
    public void changeLoginPasswordChecksTheCurrentOneFirst() throws Exception {
        // Replies are given as method name then body; the empty-password press below must not
        // reach the backend at all.
        backend = Screen.serve(Screen.data("reqSeekLoginPwdFirst", String.format(OK_HEADER, "验证成功"),
                "reqUpdateLoginPassword", String.format(OK_HEADER, "修改成功")));
        signedIn();
        Screen.press(Screen.go("/me/Setting"), "修改登录密码");
        Activity check = Screen.open(Screen.nextStarted());
        assertTrue(check instanceof ChangePass1Act);

        Screen.press(check, "下一步");
        // An empty current password is refused on the device: only a toast, and the request list
        // stays empty.
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().isEmpty());

        Screen.type(check, R.id.et_pwd, "abc12345");
        Screen.press(check, "下一步");
        Intent next = Screen.nextStarted();
        // The number comes from the signed-in user, and the flag tells the next screen that this
        // is the login-password flow.
        assertEquals("13800000000", next.getStringExtra("mobileNo"));
        assertEquals("UPDATE_LOGIN_PASSWORD", next.getStringExtra("intent_flag"));
        String sent = backend.requests().get(0).getJson();
        assertEquals("reqSeekLoginPwdFirst", backend.requests().get(0).getMethod());
        // The typed password must not appear verbatim in the JSON sent, only the user's number.
        assertTrue(sent, sent.contains("\"mobile\":\"13800000000\"") && !sent.contains("abc12345"));

        Activity newPwd = Screen.open(next);
        Screen.type(newPwd, R.id.et_new_pwd, "Xyz98765");
        Screen.type(newPwd, R.id.et_new_pwd_again, "Xyz98765");
        Screen.press(newPwd, "确定");
        // A successful change sends the user back to login; request 1 is the update, again without
        // the new password verbatim, and the session is cleared.
        assertEquals(LoginAppAct.class.getName(), Screen.nextStarted().getComponent().getClassName());
        assertEquals("reqUpdateLoginPassword", backend.requests().get(1).getMethod());
        assertTrue(!backend.requests().get(1).getJson().contains("Xyz98765"));
        assertNull(NposUserData.getInstance().getMobilephone());
    }

    @Test
    public void changeLoginPhoneNeedsTheSmsCodeAndThenLogsInAgain() throws Exception {
        File data = Screen.data("reqSeekLoginPwdFirst", String.format(OK_HEADER, "验证成功"),
                "reqUserUpdateMobilephone", String.format(OK_HEADER, "修改成功，请重新登录"),
                "sendSMSCode", String.format(OK_HEADER, "验证码已发送"));
        backend = Screen.serve(data);
        signedIn();
        ImageLoader.init(RuntimeEnvironment.getApplication()); // as SplashActivity does at launch
        Screen.press(Screen.go("/me/Setting"), "修改登录手机");
        Activity check = Screen.open(Screen.nextStarted());
        // The same password-check screen serves this flow, told apart here only by its title.
        assertEquals("修改登录手机", ((TextView) check.findViewById(R.id.tv_title)).getText().toString());
        Screen.type(check, R.id.et_pwd, "abc12345");
        Screen.press(check, "下一步");

        Activity phone = Screen.open(Screen.nextStarted());
        assertTrue(phone instanceof ModifyPwdSmsAct);
        Screen.type(phone, R.id.h7_et_new_phone, "13900000000");
        Screen.press(phone, "确定");
        // Confirming without an SMS code is refused locally; the count stays at 1, the earlier
        // password check.
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.requests().size());
        Screen.press(phone, "获取验证码");
        // Asking for an SMS code is refused until the picture code is filled in.
        assertEquals("请输入图形验证码！", ShadowToast.getTextOfLatestToast());
        Screen.type(phone, R.id.h7_et_pic_code, "ab12");
        Screen.press(phone, "获取验证码");
        // The SMS reply arrives asynchronously, so the test polls until its errMsg is toasted.
        Screen.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String sms = backend.requests().get(1).getJson();
        // Request 1 carries the new number and the picture code.
        assertTrue(sms, sms.contains("\"mobile_no\":\"13900000000\"") && sms.contains("\"pic_code\":\"ab12\""));

        Screen.type(phone, R.id.h7_et_sms_code, "123456");
        Screen.press(phone, "确定");
        Intent login = Screen.nextStarted();
        assertEquals(LoginAppAct.class.getName(), login.getComponent().getClassName());
        assertEquals("reqUserUpdateMobilephone", backend.requests().get(2).getMethod());
        String sent = backend.requests().get(2).getJson();
        // Request 2 carries the new number, the SMS code and the current number; its errMsg is
        // toasted and the session is cleared.
        assertTrue(sent, sent.contains("\"newMobile\":\"13900000000\"") && sent.contains("\"code\":\"123456\"")
                && sent.contains("\"mobile\":\"13800000000\""));
        assertEquals("修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(NposUserData.getInstance().getMobilephone());
    }

    @Test
    public void logOutEndsTheSessionAndShowsLogin() throws Exception {
        backend = Screen.serve(Screen.data("reqLogout", String.format(OK_HEADER, "退出成功")));
        signedIn();
        Activity settings = Screen.go("/me/Setting");
        // Logging out sends reqLogout, opens login, clears the user and finishes the settings
        // screen.
        Screen.press(settings, "退出登录");

        Intent login = Screen.nextStarted();
        assertEquals(LoginAppAct.class.getName(), login.getComponent().getClassName());
        assertEquals("reqLogout", backend.requests().get(0).getMethod());
        assertNull(NposUserData.getInstance().getMobilephone());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void expiredSessionAsksToLogInAgain() throws Exception {
        File data = Screen.data("checkVersion", String.format(VERSION, "1.1.2"));
        // The 401 written next to the version reply is what the app later stores under
        // "status_code", and it turns the update check into the session-expired notice.
        Screen.write(data, "checkVersion.status", "401");
        backend = Screen.serve(data);
        signedIn();
        Activity about = Screen.go("/apppages/AboutVerActivity");
        Screen.press(about, "检查更新");

        Activity notice = Screen.open(Screen.nextStarted());
        assertTrue(notice instanceof TokenErrorAct);
        // Confirming the notice opens login, clears the user and finishes the about screen that
        // made the call.
        Screen.press(notice, "确定");
        Intent login = Screen.nextStarted();
        assertEquals(LoginAppAct.class.getName(), login.getComponent().getClassName());
        assertEquals(401, SharedPrefs.getInt("status_code", 0));
        assertNull(NposUserData.getInstance().getMobilephone());
        assertTrue(about.isFinishing());
    }

    @Test
    public void aboutChecksForANewerVersion() throws Exception {
        File data = Screen.data("checkVersion", String.format(VERSION, "1.1.2"));
        backend = Screen.serve(data);
        Activity about = Screen.go("/apppages/AboutVerActivity");
        assertTrue(about instanceof AboutAppActivity);
        // The current version is shown as soon as the screen opens, before any check.
        assertTrue(Screen.texts(about).contains("当前版本 V1.1.2"));

        Screen.press(about, "检查更新");
        // Served "1.1.2" equals the current version, so the check only toasts that the app is up
        // to date.
        Screen.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Rewriting the reply file between presses changes the next answer without restarting the
        // backend; "1.2.0" opens the new-version dialog with verDesc in it.
        Screen.write(data, "checkVersion.json", String.format(VERSION, "1.2.0"));
        Screen.press(about, "检查更新");
        Screen.waitFor(() -> Screen.texts(Screen.dialog()).contains("发现新版本"));
        assertTrue(Screen.texts(Screen.dialog()).contains("新增收款语音"));
        // One request per press.
        assertEquals(2, backend.requests().size());
    }

    @Test
    public void customServerAddressIsUsedFromTheNextStart() throws Exception {
        backend = new BackendStandIn();
        // Started by hand to learn its URL, which ends in "/front/".
        String url = backend.start(Screen.data("checkVersion", String.format(VERSION, "1.1.2")));
        Activity settings = Screen.go("/config/path/updateip");

        Screen.press(settings, "确定使用自定义地址");
        // Confirming with the address field empty leaves "test_key" at 0.
        assertEquals(0, SharedPrefs.getInt("test_key", 0));

        settings = Screen.go("/config/path/updateip");
        Screen.type(settings, R.id.et_custom_address, url.substring(0, url.length() - "/front/".length()));
        Screen.press(settings, "确定使用自定义地址");
        assertEquals(3, SharedPrefs.getInt("test_key", 0));
        assertEquals(url, SharedPrefs.getString("test_key_url", ""));

        Application app = RuntimeEnvironment.getApplication();
        // Running onCreate again acts as the next app start, which reads the stored address; the
        // version check must then reach this backend.
        app.onCreate();
        Screen.press(Screen.go("/apppages/AboutVerActivity"), "检查更新");
        Screen.waitFor(() -> !backend.requests().isEmpty());
        assertEquals("checkVersion", backend.requests().get(0).getMethod());
    }
}
