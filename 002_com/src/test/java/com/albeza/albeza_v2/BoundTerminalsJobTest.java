/*
 * Opens the bound-terminals screen through its router path, passing the service id and hardware
 * flag as extras. It then checks that each terminal reply entry is listed as "type-SN". The
 * request must carry the service id from the extra and the merchant number of the saved user.
 */
package com.albeza.albeza_v2;

import android.app.Activity;

import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.standin.BackendStandIn;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** The terminals bound to one collection service (the screen has no caller in the app; opened by its route). */
@RunWith(RobolectricTestRunner.class)
public class BoundTerminalsJobTest {

    /**
     * The header shape the app reads as a successful reply.
     */
    private static final String OK = "{\"errMsg\":\"ok\",\"error\":\"00\",\"succeed\":true}";

    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void showsTheTerminalsBoundToTheService() throws Exception {
        backend = Screen.serve(Screen.data("reqMerchantBoundTerminal", "{\"header\":" + OK + ",\"body\":{\"terList\":["
                + "{\"type_name\":\"POS\",\"sn\":\"SN0001\"},{\"type_name\":\"云音箱\",\"sn\":\"SN0002\"}]}}"));
        // The saved merchant number is what the request sends as `merchantNo`.
        NposUserData user = NposUserData.getInstance();
        user.setToken("tk-1");
        user.setMerchantNo("M100");
        user.saveUserInfo();

        ARouter.getInstance().build("/resterpwd/BindingMachineActivity")
                .withString("bpid", "7").withString("rely_hardware", "1")
                .navigation(RuntimeEnvironment.getApplication());
        // The router's start is only recorded under Robolectric, so the recorded intent is opened
        // by hand.
        Activity screen = Screen.open(Screen.nextStarted());
        // Each entry joins `type_name` and `sn` with "-", for example "云音箱-SN0002".
        Screen.waitFor(() -> Screen.texts(screen).contains("云音箱-SN0002"));

        assertTrue(Screen.texts(screen).contains("POS-SN0001"));
        String sent = backend.requests().get(backend.requests().size() - 1).getJson();
        // `bpId` "7" comes from the `bpid` extra given to the router.
        assertTrue(sent, sent.contains("\"bpId\":\"7\"") && sent.contains("\"merchantNo\":\"M100\""));
    }
}
