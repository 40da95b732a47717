/*
 * Drives the merchant message flow in Robolectric. openMain serves canned notice and
 * merchant-status replies through BackendStandIn, stores a signed-in NposUserData and routes to
 * the main screen. Each test then reaches MessageCenterDataAct, either by pressing the ticker's
 * title or by clicking the message row, and checks what it shows, the stored redP flag and the
 * JSON it sent. backend is only assigned in openMain, and stop shuts it down after every test, so
 * each test must call openMain first.
 */
package com.albeza.albeza_v2;

import android.widget.ListView;

import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.ui.activity.MainAutoActivity;
import com.albeza.albeza_v2.ui.activity.mp.MessageCenterDataAct;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.shop_library.image.ImageLoader;
import com.albeza.standin.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The merchant's messages, opened from the home screen, a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobTest {

    /**
     * The success header shared by both served replies; each body is appended after it as the
     * reply's "body".
     */
    private static final String OK = "{\"errMsg\":\"ok\",\"error\":\"00\",\"succeed\":true}";

    /**
     * Set by openMain; stop dereferences it, so a test that never called openMain fails in
     * teardown with a NullPointerException.
     */
    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Serves these notices, signs the merchant in as login does and opens the main screen. */
    private MainAutoActivity openMain(String notices) throws Exception {
        // totalElements stays 2 whatever the notices array holds, even for the empty list in
        // noMessagesShowsTheEmptyNote.
        File data = Screen.data(
                "reqMerchantNotice", "{\"header\":" + OK + ",\"body\":{\"content\":" + notices + ",\"totalElements\":2}}",
                "reqMerchantGetMerStatus", "{\"header\":" + OK + ",\"body\":{\"status\":\"4\"}}");
        backend = Screen.serve(data);
        ImageLoader.init(RuntimeEnvironment.getApplication());
        NposUserData user = NposUserData.getInstance();
        user.setToken("tk-1");
        user.setEntity_id("M100");
        user.setMerchantNo("M100");
        user.setMobilephone("13812345678");
        // Saved after every setter so the stored user carries the token, ids and phone before the
        // main screen starts.
        user.saveUserInfo();
        return Screen.go("/config/path/main");
    }

    @Test
    public void tickerOpensTheMessagesAndClearsTheRedDot() throws Exception {
        MainAutoActivity main = openMain("[{\"title\":\"系统维护通知\",\"issued_time\":1700000000000,"
                + "\"content\":\"<p>今晚维护</p>\"},{\"title\":\"费率调整公告\",\"issued_time\":1700000000000}]");
        Screen.waitFor(() -> Screen.texts(main).contains("系统维护通知"));
        // The red dot is set before any tap; the assertion below reads the same key after the
        // messages screen opens.
        assertTrue(SharedPrefs.getBoolean("redP", false));

        Screen.press(main, "系统维护通知");
        MessageCenterDataAct messages = Screen.open(Screen.nextStarted());
        Screen.waitFor(() -> Screen.texts(messages).contains("费率调整公告"));

        assertTrue(Screen.texts(messages).contains("系统维护通知"));
        // Defaulting to true means this passes only if redP was actually stored as false, not
        // merely absent.
        assertFalse(SharedPrefs.getBoolean("redP", true));
        String sent = "";
        for (BackendStandIn.SentRequest r : backend.requests()) {
            sent = "reqMerchantNotice".equals(r.getMethod()) ? r.getJson() : sent; // the list's own request is the last one
        }
        // The sent JSON doubles as the failure message, so a mismatch shows the whole request.
        assertTrue(sent, sent.contains("\"merNo\":\"M100\"") && sent.contains("\"p\":1") && sent.contains("\"show_Status\":0"));

        // a pull up at the end of the list asks for the next page and adds its rows
        Screen.pullUp(messages);
        ListView rows = messages.findViewById(R.id.lv_news);
        // The same two-notice reply serves page 2, so the rows go from 2 to 2 + 2 = 4.
        Screen.waitFor(() -> rows.getAdapter().getCount() == 4);
        String next = backend.requests().get(backend.requests().size() - 1).getJson();
        assertTrue(next, next.contains("\"p\":2"));
    }

    @Test
    public void noMessagesShowsTheEmptyNote() throws Exception {
        MainAutoActivity main = openMain("[]");
        main.findViewById(R.id.rl_message).performClick();
        MessageCenterDataAct messages = Screen.open(Screen.nextStarted());
        Screen.waitFor(() -> Screen.texts(messages).contains("暂无数据~"));
    }
}
