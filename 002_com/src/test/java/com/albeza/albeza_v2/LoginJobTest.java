/*
 * Tests phone-and-password login against canned replies. A successful login saves the token and
 * merchant and opens main, whose home tab then shows the merchant and today's takings. Bad phone
 * input is stopped before any login request. A login over HTTPS succeeds when the backend's
 * freshly made certificate is in the stored host map. A stopped backend shows up as a
 * connection-failure toast. One request is recorded during launch, so the login request is at
 * index 1.
 */
package com.albeza.albeza_v2;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.ui.activity.LoginAppAct;
import com.albeza.albeza_v2.ui.activity.MainAutoActivity;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.standin.BackendStandIn;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

/** Log in with phone and password, from the app's start to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    /**
     * The token comes in the header's errMsg, as the "tok-123" assert shows; the body gives the
     * phone, merchant name and entity id.
     */
    private static final String LOGIN = "{\"header\":{\"errMsg\":\"tok-123\",\"error\":\"00\",\"succeed\":true},"
            + "\"body\":{\"mobilephone\":\"13800000000\",\"merchantName\":\"Test Shop\",\"entity_id\":\"M001\"}}";

    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void logsInAndOpensMain() throws Exception {
        backend = Screen.serve(Screen.data("reqGetAppInfoData", Screen.APP_INFO, "reqLogin", LOGIN,
                "reqStoreQueryIndex", "{\"header\":{\"succeed\":true},\"body\":{\"money\":\"88\",\"trans_num\":\"3\"}}"));
        LoginAppAct login = Screen.launchToLogin();
        Screen.type(login, R.id.et_phone, "13800000000");
        Screen.type(login, R.id.et_pwd, "Abc12345");
        Screen.press(login.getWindow().getDecorView(), "登录");

        Intent next = Screen.nextStarted();
        assertEquals(MainAutoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tok-123", NposUserData.getUserDataInSP().getToken());
        assertEquals("Test Shop", NposUserData.getUserDataInSP().getMerchantName());
        BackendStandIn.SentRequest sent = backend.requests().get(1);
        assertEquals("reqLogin", sent.getMethod());
        JsonObject body = JsonParser.parseString(sent.getJson()).getAsJsonObject();
        assertEquals("13800000000", body.get("mobile").getAsString());
        // The password goes RSA-encrypted (one 2048-bit block), never as typed.
        assertEquals(256, Base64.decode(body.get("password").getAsString(), Base64.NO_WRAP).length);
        // The home tab shows the signed-in merchant and today's business from the backend.
        Activity main = Screen.open(next);
        // The money value "88" from reqStoreQueryIndex is shown with two decimals, as 88.00.
        Screen.waitFor(() -> Screen.texts(main).contains("88.00"));
        assertTrue(Screen.texts(main).contains("Test Shop"));
    }

    @Test
    public void emptyOrOverlongPhoneIsCaughtBeforeAnyRequest() throws Exception {
        backend = Screen.serve(Screen.data("reqGetAppInfoData", Screen.APP_INFO));
        LoginAppAct login = Screen.launchToLogin();
        Screen.type(login, R.id.et_pwd, "Abc12345");
        Screen.press(login.getWindow().getDecorView(), "登录");

        // With no phone typed, a toast asks for one, and the count stays at the single launch
        // request.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals(1, backend.requests().size());
        // A 12-digit number is no phone number either.
        Screen.type(login, R.id.et_phone, "138000000001");
        Screen.press(login.getWindow().getDecorView(), "登录");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // Still 1: neither bad input reached the backend.
        assertEquals(1, backend.requests().size());
    }

    /** The backend speaks HTTPS with its own certificate, the one the host map (stored by an earlier start) pins. */
    @Test
    public void logsInOverHttpsTrustingTheHostsPinnedCertificate() throws Exception {
        File data = Screen.data("reqLogin", LOGIN);
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        String store = new File(data, "tls.p12").getPath();
        run(keytool, "-genkeypair", "-alias", "s", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=127.0.0.1",
                "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", store, "-storepass", "changeit");
        String hostMap = new Gson().toJson(Collections.singletonMap("127.0.0.1",
                run(keytool, "-exportcert", "-rfc", "-alias", "s", "-keystore", store, "-storepass", "changeit")));
        // The app-info reply gets this map, as a JSON string, in place of an empty hostMap.
        Screen.write(data, "reqGetAppInfoData.json", Screen.APP_INFO.replace("\"hostMap\":\"\"", "\"hostMap\":" + new Gson().toJson(hostMap)));
        SharedPrefs.putString("key_hostmap", hostMap);
        backend = Screen.serve(data);
        LoginAppAct login = Screen.launchToLogin();
        Screen.type(login, R.id.et_phone, "13800000000");
        Screen.type(login, R.id.et_pwd, "Abc12345");
        Screen.press(login.getWindow().getDecorView(), "登录");

        assertEquals(MainAutoActivity.class.getName(), Screen.nextStarted().getComponent().getClassName());
        assertEquals("reqLogin", backend.requests().get(1).getMethod());
    }

    /**
     * Runs a command with its stderr passed on to the test's and returns its stdout; a non-zero
     * exit fails the test, with that output as the message.
     */
    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Stdout is read to the end before waitFor, so a process that fills its output pipe cannot
        // stall the wait.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, process.waitFor());
        return out;
    }

    @Test
    public void unreachableBackendIsReportedAsAFailedConnection() throws Exception {
        backend = Screen.serve(Screen.data("reqGetAppInfoData", Screen.APP_INFO));
        LoginAppAct login = Screen.launchToLogin();
        // The backend is shut down once login is showing, so only the login request fails to
        // connect.
        backend.shutdown();
        Screen.type(login, R.id.et_phone, "13800000000");
        Screen.type(login, R.id.et_pwd, "Abc12345");
        // Toasts from the launch are cleared, so the wait below sees only a toast raised by this
        // press.
        ShadowToast.reset();
        Screen.press(login.getWindow().getDecorView(), "登录");

        Screen.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast carries the connection error's message, which starts with "Failed to connect",
        // and the login screen stays open.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
        assertFalse(login.isFinishing());
    }
}
