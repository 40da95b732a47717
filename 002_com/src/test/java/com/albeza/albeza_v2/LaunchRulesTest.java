/*
 * Checks how SplashActivity chooses between consent, update and retry dialogs from the
 * reqGetAppInfoData reply. appInfo builds that reply from version, lowest version, downFlag and
 * protocol version. relaunch fakes an earlier agreement by storing isfirst false, app_version_name
 * 1.1.2 and PROTOCOLVER 1 before setup, so each case differs from that state only in the reply.
 * Each test checks where the launch ends: login, a finished splash, or a dialog.
 */
package com.albeza.albeza_v2;

import android.app.Dialog;

import com.albeza.albeza_v2.ui.activity.LoginAppAct;
import com.albeza.albeza_v2.ui.activity.SplashActivity;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.standin.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the launch rests on: consent, re-consent, update offers, retry and domain flip. */
@RunWith(RobolectricTestRunner.class)
public class LaunchRulesTest {

    private BackendStandIn backend;

    /**
     * downloadUrl is empty and currentUseDomain is A in every reply; appInfo("1.2.0", "1.0.0", 1,
     * "1") offers 1.2.0 to an app at 1.1.2, which is still above the lowest version.
     */
    private static String appInfo(String version, String lowest, int downFlag, String protocolVer) {
        return "{\"code\":200,\"message\":\"ok\",\"data\":{\"downFlag\":" + downFlag + ",\"version\":\"" + version
                + "\",\"lowestVersion\":\"" + lowest + "\",\"protocolVer\":\"" + protocolVer
                + "\",\"downloadUrl\":\"\",\"verDesc\":\"新功能\",\"currentUseDomain\":\"A\"}}";
    }

    /** A launch after an earlier agreement to protocol 1 by this very version. */
    private SplashActivity relaunch(File data) throws Exception {
        // The backend starts and the stored values are put before setup, because setup is what
        // runs the launch.
        backend = Screen.serve(data);
        SharedPrefs.putBoolean("isfirst", false);
        SharedPrefs.putString("app_version_name", "1.1.2");
        SharedPrefs.putInt("PROTOCOLVER", 1);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void refusingTheConsentClosesTheAppWithoutAsking() throws Exception {
        backend = Screen.serve(Screen.data("reqGetAppInfoData", appInfo("1.1.2", "1.0.0", 0, "1")));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screen.press(Screen.dialog(), "不同意");
        assertTrue(splash.isFinishing());
        // Refusing sends no request and leaves isfirst unset to false: the read with default true
        // still gives true.
        assertTrue(backend.requests().isEmpty());
        assertTrue(SharedPrefs.getBoolean("isfirst", true));
    }

    @Test
    public void aNewerProtocolAsksForConsentAgain() throws Exception {
        // Protocol 2 against the stored 1 brings the consent dialog back; agreeing stores 2.
        relaunch(Screen.data("reqGetAppInfoData", appInfo("1.1.2", "1.0.0", 0, "2")));
        Screen.waitFor(() -> Screen.texts(Screen.dialog()).contains("同意"));
        Screen.press(Screen.dialog(), "同意");
        assertEquals(LoginAppAct.class.getName(), Screen.nextStarted().getComponent().getClassName());
        assertEquals(2, SharedPrefs.getInt("PROTOCOLVER", 0));
    }

    @Test
    public void aKnownProtocolAndCurrentVersionGoStraightToLogin() throws Exception {
        // Same version and protocol as stored: no dialog and straight to login, even with downFlag
        // 1.
        relaunch(Screen.data("reqGetAppInfoData", appInfo("1.1.2", "1.0.0", 1, "1")));
        assertEquals(LoginAppAct.class.getName(), Screen.nextStarted().getComponent().getClassName());
        assertNull(Screen.dialog());
    }

    @Test
    public void aNewerVersionIsOfferedAndCancellingGoesOn() throws Exception {
        relaunch(Screen.data("reqGetAppInfoData", appInfo("1.2.0", "1.0.0", 1, "1")));
        Screen.waitFor(() -> Screen.texts(Screen.dialog()).contains("发现新版本"));
        // Cancelling an offer that is not forced goes on to login and stores a non-empty
        // update_app_time.
        Screen.press(Screen.dialog(), "取消");
        assertEquals(LoginAppAct.class.getName(), Screen.nextStarted().getComponent().getClassName());
        assertTrue(SharedPrefs.getString("update_app_time", "").length() > 0);
    }

    @Test
    public void aVersionBelowTheLowestForcesTheUpdateAndCancelExits() throws Exception {
        // 1.1.2 is below the lowest version, 1.5.0, so cancelling the offer of 2.0.0 finishes the
        // splash instead of going on.
        SplashActivity splash = relaunch(Screen.data("reqGetAppInfoData", appInfo("2.0.0", "1.5.0", 0, "1")));
        Screen.waitFor(() -> Screen.texts(Screen.dialog()).contains("发现新版本"));
        Screen.press(Screen.dialog(), "取消");
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failuresShowRetryAndEverySecondOneFlipsTheDomain() throws Exception {
        File data = Screen.data();
        // A 404 status makes every reqGetAppInfoData request fail.
        Screen.write(data, "reqGetAppInfoData.status", "404");
        relaunch(data);
        // The domain is set to A so the flip shows: it is still A after the first failure and B
        // after the second.
        SharedPrefs.putString("key_currentuse_domain", "A");
        Screen.waitFor(() -> Screen.texts(Screen.dialog()).contains("网络异常，请重试"));
        assertEquals("A", SharedPrefs.getString("key_currentuse_domain", ""));
        Dialog first = Screen.dialog();
        Screen.press(first, "确定");
        // Waits for a new retry dialog rather than the one just pressed; by then two requests have
        // been recorded.
        Screen.waitFor(() -> Screen.dialog() != first && Screen.texts(Screen.dialog()).contains("网络异常，请重试"));
        assertEquals("B", SharedPrefs.getString("key_currentuse_domain", ""));
        assertEquals(2, backend.requests().size());
    }
}
