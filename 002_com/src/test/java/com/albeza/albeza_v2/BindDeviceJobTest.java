/*
 * Drives the device-binding screen, opened by its route with a signed-in user saved first. Typing
 * an SN and pressing "下一步" looks up its products. A second press is refused until the agreement is
 * accepted. After agreeing, pressing again asks for the chosen product's required items, and the
 * test checks what the last request carried.
 */
package com.albeza.albeza_v2;

import android.app.Activity;

import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.standin.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The first onboarding step: bind a POS device by SN to a business product (the screen has no caller in the app; opened by its route). */
@RunWith(RobolectricTestRunner.class)
public class BindDeviceJobTest {

    /**
     * The header shape the app reads as a successful reply; `OK` is shared by both stub replies.
     */
    private static final String OK = "{\"errMsg\":\"ok\",\"error\":\"00\",\"succeed\":true}";

    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void findsTheProductsForTheSnAndAsksForTheirRequiredItemsOnceAgreed() throws Exception {
        backend = Screen.serve(Screen.data(
                "reqMerchantGetMerProduct", "{\"header\":" + OK + ",\"body\":{\"agentNo\":\"A77\",\"parentNode\":\"P1\","
                        + "\"res\":{\"content\":[{\"bp_id\":12,\"bp_name\":\"传统POS收款\"}]}}}",
                "reqMerchantGetRequire", "{\"header\":" + OK + ",\"body\":{\"ariList\":[],\"prayerList\":[]}}"));
        // The saved user supplies the token and the `userId` that the last request has to carry.
        NposUserData user = NposUserData.getInstance();
        user.setToken("tk-1");
        user.setUser_id("U5");
        user.saveUserInfo();
        Activity screen = Screen.go("/npos/addMerchantInfo/QueryProductActivity");

        Screen.type(screen, R.id.lrt_into_code, "SN8888");
        // The first press sends the typed SN and waits for the product list, whose only entry
        // becomes the chosen product.
        Screen.press(screen, "下一步");
        Screen.waitFor(() -> Screen.texts(screen).contains("传统POS收款"));
        Screen.press(screen, "下一步");
        // Without the agreement ticked, the step stops with a toast and sends nothing more.
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());

        Screen.press(screen, "我已阅读并同意");
        Screen.press(screen, "下一步");
        Screen.waitFor(() -> Screen.dialog() == null); // the loading closes on the reply (the form it opens: MerchantOnboardingJobTest)

        // Request 0 is the product lookup. The last request reuses `agentNo` from the lookup reply
        // and turns `bp_id` 12 into the string "12".
        assertTrue(backend.requests().get(0).getJson().contains("\"sn\":\"SN8888\""));
        String sent = backend.requests().get(backend.requests().size() - 1).getJson();
        assertTrue(sent, sent.contains("\"agentNo\":\"A77\"") && sent.contains("\"bpId\":\"12\"")
                && sent.contains("\"agreementType\":\"3\"") && sent.contains("\"userId\":\"U5\""));
    }
}
