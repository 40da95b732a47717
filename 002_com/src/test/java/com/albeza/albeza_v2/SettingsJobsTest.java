package com.albeza.albeza_v2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.ui.activity.LoginAppAct;
import com.albeza.albeza_v2.ui.activity.TokenErrorAct;
import com.albeza.albeza_v2.ui.activity.mp.AboutAppActivity;
import com.albeza.albeza_v2.ui.activity.resterpwd.ChangePass1Act;
import com.albeza.albeza_v2.ui.activity.resterpwd.ModifyPwdSmsAct;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.standin.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J6–J11: the settings screen (change login password, change login phone, log out), session
 * expiry, the about screen's update check and pointing the app at another server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private static final String OK_HEADER = "{\"header\":{\"errMsg\":\"%s\",\"error\":\"00\",\"succeed\":true}}";
    private static final String VERSION = "{\"downFlag\":1,\"version\":\"%s\",\"lowestVersion\":\"1.0.0\","
            + "\"downloadUrl\":\"http://127.0.0.1/app.apk\",\"verDesc\":\"新增收款语音\"}";

    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        if (backend != null) {
            backend.shutdown();
        }
    }

    /** Signs a merchant in the way login leaves it. */
    private static void signedIn() {
        NposUserData.getInstance().setMobilephone("13800000000");
        NposUserData.getInstance().saveUserInfo();
    }

    /** Opens a route the way the app's screens do and returns the started screen. */
    private static Activity go(String path) {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return follow();
    }

    private static Activity follow() {
        return follow(Screen.nextStarted());
    }

    private static Activity follow(Intent next) {
        try {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void press(Activity screen, String text) {
        Screen.press(screen.getWindow().getDecorView(), text);
    }

    @Test
    public void changeLoginPasswordChecksTheCurrentOneFirst() throws Exception {
        backend = Screen.serve(Screen.data("reqSeekLoginPwdFirst", String.format(OK_HEADER, "验证成功")));
        signedIn();
        // The new-password screen (/resterpwd/resterpwd_act) comes with the forgot-password job;
        // while the build has none, its route leads to a plain screen so the hand-over shows.
        try {
            LogisticsCenter.completion(ARouter.getInstance().build("/resterpwd/resterpwd_act"));
        } catch (NoRouteFoundException e) {
            ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/resterpwd/resterpwd_act", RouteMeta.build(
                    RouteType.ACTIVITY, Activity.class, "/resterpwd/resterpwd_act", "resterpwd", null, -1, Integer.MIN_VALUE)));
        }
        press(go("/me/Setting"), "修改登录密码");
        Activity check = follow();
        assertTrue(check instanceof ChangePass1Act);

        press(check, "下一步");
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().isEmpty());

        type(check, R.id.et_pwd, "abc12345");
        press(check, "下一步");
        Intent next = Screen.nextStarted();
        assertEquals("13800000000", next.getStringExtra("mobileNo"));
        assertEquals("UPDATE_LOGIN_PASSWORD", next.getStringExtra("intent_flag"));
        String sent = backend.requests().get(0).getJson();
        assertEquals("reqSeekLoginPwdFirst", backend.requests().get(0).getMethod());
        assertTrue(sent, sent.contains("\"mobile\":\"13800000000\"") && !sent.contains("abc12345"));
    }

    @Test
    public void changeLoginPhoneNeedsTheSmsCodeAndThenLogsInAgain() throws Exception {
        File data = Screen.data("reqSeekLoginPwdFirst", String.format(OK_HEADER, "验证成功"),
                "reqUserUpdateMobilephone", String.format(OK_HEADER, "修改成功，请重新登录"));
        backend = Screen.serve(data);
        signedIn();
        press(go("/me/Setting"), "修改登录手机");
        Activity check = follow();
        type(check, R.id.et_pwd, "abc12345");
        press(check, "下一步");

        Activity phone = follow();
        assertTrue(phone instanceof ModifyPwdSmsAct);
        type(phone, R.id.h7_et_new_phone, "13900000000");
        press(phone, "确定");
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.requests().size());

        type(phone, R.id.h7_et_sms_code, "123456");
        press(phone, "确定");
        Intent login = Screen.nextStarted();
        assertEquals(LoginAppAct.class.getName(), login.getComponent().getClassName());
        assertEquals("reqUserUpdateMobilephone", backend.requests().get(1).getMethod());
        String sent = backend.requests().get(1).getJson();
        assertTrue(sent, sent.contains("\"newMobile\":\"13900000000\"") && sent.contains("\"code\":\"123456\"")
                && sent.contains("\"mobile\":\"13800000000\""));
        assertEquals("修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(NposUserData.getInstance().getMobilephone());
    }

    @Test
    public void logOutEndsTheSessionAndShowsLogin() throws Exception {
        backend = Screen.serve(Screen.data("reqLogout", String.format(OK_HEADER, "退出成功")));
        signedIn();
        Activity settings = go("/me/Setting");
        press(settings, "退出登录");

        Intent login = Screen.nextStarted();
        assertEquals(LoginAppAct.class.getName(), login.getComponent().getClassName());
        assertEquals("reqLogout", backend.requests().get(0).getMethod());
        assertNull(NposUserData.getInstance().getMobilephone());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void expiredSessionAsksToLogInAgain() throws Exception {
        File data = Screen.data("checkVersion", String.format(VERSION, "1.1.2"));
        Screen.write(data, "checkVersion.status", "401");
        // The interceptor navigates without a context, so ARouter starts the screen from the
        // Application it was initialised with: that of the first test in this JVM. Letting it go
        // (destroy works in debug mode only) makes the app's start below initialise it again on
        // this test's Application, as one run of the app has it.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        backend = Screen.serve(data);
        signedIn();
        Activity about = go("/apppages/AboutVerActivity");
        press(about, "检查更新");

        Activity notice = follow();
        assertTrue(notice instanceof TokenErrorAct);
        press(notice, "确定");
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
        Activity about = go("/apppages/AboutVerActivity");
        assertTrue(about instanceof AboutAppActivity);
        assertTrue(Screen.texts(about).contains("当前版本 V1.1.2"));

        press(about, "检查更新");
        Screen.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        Screen.write(data, "checkVersion.json", String.format(VERSION, "1.2.0"));
        press(about, "检查更新");
        Screen.waitFor(() -> Screen.texts(Screen.dialog()).contains("发现新版本"));
        assertTrue(Screen.texts(Screen.dialog()).contains("新增收款语音"));
        assertEquals(2, backend.requests().size());
    }

    @Test
    public void customServerAddressIsUsedFromTheNextStart() throws Exception {
        backend = new BackendStandIn();
        String url = backend.start(Screen.data("checkVersion", String.format(VERSION, "1.1.2")));
        Activity settings = go("/config/path/updateip");

        press(settings, "确定使用自定义地址");
        assertEquals(0, SharedPrefs.getInt("test_key", 0));

        settings = go("/config/path/updateip");
        type(settings, R.id.et_custom_address, url.substring(0, url.length() - "/front/".length()));
        press(settings, "确定使用自定义地址");
        assertEquals(3, SharedPrefs.getInt("test_key", 0));
        assertEquals(url, SharedPrefs.getString("test_key_url", ""));

        Application app = RuntimeEnvironment.getApplication();
        app.onCreate();
        press(go("/apppages/AboutVerActivity"), "检查更新");
        Screen.waitFor(() -> !backend.requests().isEmpty());
        assertEquals("checkVersion", backend.requests().get(0).getMethod());
    }
}
