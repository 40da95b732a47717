/*
 * Checks the voice-broadcast settings screen that opens from the second tab of main, along with
 * the notification listener service that the app starts at launch. openVoiceSettings serves a data
 * folder, saves a signed-in user, opens main by its route, switches to page 1, clicks the settings
 * row and builds the activity from the intent that click started. It also stores the backend that
 * stop shuts down, so each test is expected to call it.
 */
package com.albeza.albeza_v2;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.receiver.NoticeListener;
import com.albeza.albeza_v2.ui.activity.MainAutoActivity;
import com.albeza.albeza_v2.ui.activity.WebViewRichTxtAct;
import com.albeza.albeza_v2.ui.activity.mp.VoicePlaySettingActivity;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.image.ImageLoader;
import com.albeza.standin.BackendStandIn;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's voice-broadcast settings (notification access, guide page) and the listener service. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSettingJobTest {

    /**
     * Assigned only by openVoiceSettings.
     */
    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
        Screen.closeDialogs();
    }

    /** Signs the merchant in, opens main, goes to the Mine tab and presses the voice settings row. */
    private ActivityController<VoicePlaySettingActivity> openVoiceSettings() throws Exception {
        // Every call gets a fresh data folder and its own server.
        backend = Screen.serve(Screen.data());
        ImageLoader.init(RuntimeEnvironment.getApplication());
        NposUserData user = NposUserData.getInstance();
        user.setToken("tk-1");
        user.setEntity_id("M100");
        user.setMobilephone("13812345678");
        // The token, merchant id and phone are saved before main is opened by its route.
        user.saveUserInfo();
        MainAutoActivity main = Screen.go("/config/path/main");
        ((TabLayout) main.findViewById(R.id.main_tab_layout)).getTabAt(1).select();
        // Selecting the tab only starts the pager's move, so the test waits until page 1 is
        // current before clicking the row on that page.
        Screen.waitFor(() -> ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem() == 1);
        main.findViewById(R.id.stv_audioplay_setting).performClick();
        Intent next = Screen.nextStarted();
        assertEquals(VoicePlaySettingActivity.class.getName(), next.getComponent().getClassName());
        // Building the screen from the captured intent gives it the same extras, and the
        // controller is returned so that a test can pause and resume the screen.
        return Robolectric.buildActivity(VoicePlaySettingActivity.class, next).setup();
    }

    @Test
    public void noticeAccessIsShownAndItsRowOpensTheListenerSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app started its listener service when it started.
        assertEquals(NoticeListener.class.getName(), shadowOf(app).getAllStartedServices().get(0).getComponent().getClassName());

        ActivityController<VoicePlaySettingActivity> controller = openVoiceSettings();
        VoicePlaySettingActivity screen = controller.get();
        TextView status = screen.findViewById(R.id.tv_notice_status);
        // "去开启" is shown while the app is not in the enabled notification listeners.
        assertEquals("去开启", status.getText().toString());

        screen.findViewById(R.id.rl_notice).performClick();
        // Idling the main looper lets work posted by the click run before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", Screen.nextStarted().getAction());

        // The person allows notification access there and comes back.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NoticeListener.class).flattenToString());
        // Pausing and resuming makes the screen read the secure setting again, which now lists the
        // listener's flattened component, so the status turns to "已开启".
        controller.pause().resume();
        assertEquals("已开启", status.getText().toString());
    }

    @Test
    public void guidePageLinkOpensTheRichTextPageWithItsUrl() throws Exception {
        VoicePlaySettingActivity screen = openVoiceSettings().get();
        WebView guide = screen.findViewById(R.id.owv_home_settting);
        // The loaded URL is the assertion's message, so a mismatch shows it.
        assertTrue(shadowOf(guide).getLastLoadedUrl(),
                shadowOf(guide).getLastLoadedUrl().startsWith("https://static.example/android-swiper/index.html?type="));
        // The object registered on the WebView under "xlkc" is called directly, as page script
        // would call it.
        VoicePlaySettingActivity.JsBridge xlkc = (VoicePlaySettingActivity.JsBridge) shadowOf(guide).getJavascriptInterface("xlkc");

        // A call without a url opens nothing.
        xlkc.xlkcWebView("{}");
        // Passing JSON with no url key starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        xlkc.xlkcWebView("{\"url\":\"https://static.example/guide/huawei.html\"}");
        Intent next = Screen.nextStarted();
        assertEquals(WebViewRichTxtAct.class.getName(), next.getComponent().getClassName());
        WebViewRichTxtAct page = Screen.open(next);
        WebView web = page.findViewById(R.id.web_view);
        // The rich-text page loads exactly the URL that was passed in.
        assertEquals("https://static.example/guide/huawei.html", shadowOf(web).getLastLoadedUrl());
    }
}
