/*
 * Runs the whole first launch. SplashActivity is set up and its consent dialog accepted. The test
 * then checks that login opens with no further dialog and that the first request was
 * reqGetAppInfoData. It also checks what was stored from that reply: the current domain, the
 * encrypted host map and the protocol version.
 */
package com.albeza.albeza_v2;

import android.app.Dialog;
import android.content.Intent;

import com.albeza.albeza_v2.ui.activity.LoginAppAct;
import com.albeza.albeza_v2.ui.activity.SplashActivity;
import com.albeza.common.lib.crypto.CipherUtils;
import com.albeza.common.lib.crypto.KeyHolder;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.standin.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The launch job, from the launcher screen to the login route, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobTest {

    /**
     * Reply with downFlag 0, version 1.1.2 above the lowest 1.0.0, protocol 1, and a hostMap that
     * is itself a JSON string inside the JSON, hence the escaped quotes; it reads as {"A":"h1"}.
     */
    private static final String APP_INFO = "{\"code\":200,\"message\":\"ok\",\"data\":{\"downFlag\":0,"
            + "\"version\":\"1.1.2\",\"lowestVersion\":\"1.0.0\",\"protocolVer\":\"1\",\"hostMap\":\"{\\\"A\\\":\\\"h1\\\"}\","
            + "\"currentUseDomain\":\"A\",\"refreshUseDomain\":\"B\"}}";

    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void firstLaunchAgreesFetchesAppInfoAndOpensLogin() throws Exception {
        backend = Screen.serve(Screen.data("reqGetAppInfoData", APP_INFO));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();

        // The consent dialog offers both choices; the test checks that "不同意" is present and
        // presses "同意".
        Dialog consent = Screen.dialog();
        assertTrue(Screen.texts(consent).toString(), Screen.texts(consent).contains("不同意"));
        Screen.press(consent, "同意");

        // the agreement just accepted counts for protocolVer 1: it is not asked again
        Intent next = Screen.nextStarted();
        assertNull(Screen.dialog());
        assertEquals(LoginAppAct.class.getName(), next.getComponent().getClassName());
        assertEquals("reqGetAppInfoData", backend.requests().get(0).getMethod());
        // key_currentuse_domain takes the reply's currentUseDomain, A.
        assertEquals("A", SharedPrefs.getString("key_currentuse_domain", ""));
        // the host map is kept encrypted under the first 16 characters of the key
        assertEquals("{\"A\":\"h1\"}", CipherUtils.decrypt(KeyHolder.getKey().substring(0, 16),
                SharedPrefs.getString("key_hostmap", "")));
        // The read defaults to 0, so a result of 1 proves protocolVer was stored.
        assertEquals(1, SharedPrefs.getInt("PROTOCOLVER", 0));
        assertTrue(splash.get().isFinishing());
    }
}
