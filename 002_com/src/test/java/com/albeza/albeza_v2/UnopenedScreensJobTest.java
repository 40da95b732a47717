/*
 * Drives, under Robolectric, screens that no other screen in the app opens, reaching each one by
 * its ARouter route where ARouter accepts the path and otherwise by building its activity class.
 * The tests cover an image viewer that loads and saves a picture, two screens whose routes have no
 * leading slash, a button-recolour screen, a broadcast screen that hands the typed amount to the
 * audio service, and a sliding tab screen. Before each test, start makes a fresh data folder and
 * serves it, and stop shuts that server down.
 */
package com.albeza.albeza_v2;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.albeza.albeza_v2.receiver.AudioPlayExplayerService;
import com.albeza.albeza_v2.ui.activity.A_Activity;
import com.albeza.albeza_v2.ui.activity.B_Activity;
import com.albeza.albeza_v2.ui.activity.mp.CollectCodeSettingActivity;
import com.albeza.albeza_v2.ui.activity.webview.C_Activity;
import com.albeza.albeza_v2.ui.activity.me.ImageLoadAct;
import com.albeza.albeza_v2.util.VideoPlayerManager;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.shop_library.image.ImageLoader;
import com.albeza.standin.BackendStandIn;
import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.exoplayer2.Timeline;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens nothing in the app opens: each opens in the host by its route where ARouter takes
 * it, else by its class, and does what its code does.
 */
@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensJobTest {

    /**
     * The application Robolectric provides; the tests use its shadow to grant permissions and to
     * read which services were started.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private File data;
    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        data = Screen.data();
        // The returned BackendStandIn answers each API method from files in the folder it serves,
        // re-reading them on every request.
        backend = Screen.serve(data);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /**
     * ARouter starts the screen from the Application context, and the test then opens the started
     * intent itself through Screen.open.
     */
    private ImageLoadAct openImage(String imageUrl) {
        ARouter.getInstance().build("/me/ImageLoadAct").withString("title", "收款码")
                .withString("image_url", imageUrl).navigation(app);
        return Screen.open(Screen.nextStarted());
    }

    @Test
    public void imageScreenShowsTheImageOfItsAddressAndSavesIt() throws Exception {
        ImageLoader.init(app);
        // Without an address there is nothing to save: the save bar stays hidden.
        ImageLoadAct nothing = openImage("");
        assertEquals(View.GONE, nothing.findViewById(R.id.rl_bottom_confim).getVisibility());

        // A real PNG from the module's resources becomes code.png in the data folder; the path is
        // relative, so the test must run with the module folder as its working directory.
        Files.copy(new File("src/main/res/drawable/next_btn_bg_select.png").toPath(), new File(data, "code.png").toPath());
        // With the base URL taken from SharedPrefs "test_key_url", a plain GET of .../front/code
        // has the method "code", so the server answers with the bytes of code.png.
        ImageLoadAct screen = openImage(SharedPrefs.getString("test_key_url", "") + "code");
        ImageView image = screen.findViewById(R.id.image_view);
        // the fetched picture, fitted to the view (Glide leaves its placeholder and error pictures as they are)
        Screen.waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == image.getWidth());
        assertTrue(Screen.texts(screen).contains("收款码"));

        // Both storage permissions are granted before the press, so saving goes ahead instead of
        // asking for them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screen.press(screen, "保存图片");
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("保存成功:"));
        // Whatever follows the "保存成功:" prefix in the toast is the saved file's path, which must
        // sit directly in the public Pictures folder.
        File saved = new File(toast.substring("保存成功:".length()));
        assertTrue(saved.isFile() && saved.getParentFile().equals(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)));
    }

    @Test
    public void screensOfTheRouteWithoutSlashOpenByClass() {
        // arouter-compiler drops "a_activity" and "b_activity" (no leading '/'), and ARouter refuses the path.
        for (String path : new String[]{"a_activity", "b_activity"}) {
            // If build accepts the path, fail(path) ends the test with the refused path as its
            // message.
            try {
                ARouter.getInstance().build(path);
                fail(path);
            } catch (HandlerException expected) {
                assertTrue(expected.getMessage().contains("start with '/'"));
            }
        }
        // Because the routes are refused, each screen is built from its class, and setup runs it
        // through create, start and resume.
        for (Class<? extends android.app.Activity> screen : Arrays.asList(A_Activity.class, CollectCodeSettingActivity.class)) {
            android.app.Activity shown = Robolectric.buildActivity(screen).setup().get();
            // Here the tab bar is left without tabs, whereas the routed tab screen at the end of
            // this file gets nine.
            assertEquals(0, ((LinearLayout) shown.findViewById(R.id.tl_11)).getChildCount());
        }
    }

    @Test
    public void buttonScreenRecoloursItsButtonAndAnnouncesAFixedPayment() {
        B_Activity screen = Robolectric.buildActivity(B_Activity.class).setup().get();
        assertTrue(Screen.texts(screen).contains("测试自定义按钮变色"));
        Screen.press(screen, "圆角按钮变色");
        StateListDrawable background = (StateListDrawable) screen.findViewById(R.id.btn_sta_round).getBackground();
        // A StateListDrawable with more than one state means the press installed pressed or normal
        // variants, not a single colour.
        assertTrue(background.getStateCount() > 1);

        // The app may already have started other services, such as NoticeListener at launch, so
        // the list is cleared to make the next read return the one this press starts.
        shadowOf(app).clearStartedServices();
        Screen.press(screen, "播报收款");
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AudioPlayExplayerService.class.getName(), service.getComponent().getClassName());
        // The screen has no amount field, yet the payload always carries 56.78.
        assertTrue(service.getStringExtra("data").contains("\"transAmount\":\"56.78\""));
    }

    @Test
    public void broadcastScreenAnnouncesTheTypedAmountThroughTheAppsPlayer() throws Exception {
        Screen.newPlayer();
        C_Activity screen = Robolectric.buildActivity(C_Activity.class).setup().get();
        shadowOf(app).clearStartedServices();
        Screen.press(screen, "微信收款");
        // An empty amount gives only this toast, and no service is started.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        Screen.type(screen, R.id.et_input, "12.5");
        Screen.press(screen, "微信收款");
        Intent service = shadowOf(app).getNextStartedService();
        // Robolectric records a started service but does not run it, so the test creates the
        // service from the captured intent and calls startCommand with flags 0 and start id 1.
        Robolectric.buildService(AudioPlayExplayerService.class, service).create().startCommand(0, 1);
        List<String> clips = new ArrayList<>();
        // The player's timeline is rebuilt on each poll and the list is cleared first, so a read
        // that sees the timeline only partly built leaves nothing behind.
        Screen.waitFor(() -> {
            Timeline timeline = VideoPlayerManager.getInstance(app).getPlayer().getCurrentTimeline();
            clips.clear();
            for (int i = 0; i < timeline.getWindowCount(); i++) {
                String uri = timeline.getWindow(i, new Timeline.Window()).mediaItem.playbackProperties.uri.toString();
                // Each clip's URI ends in a resource id, which is parsed and turned back into its
                // resource entry name.
                clips.add(app.getResources().getResourceEntryName(Integer.parseInt(uri.substring(uri.lastIndexOf('/') + 1))));
            }
            return !clips.isEmpty();
        });
        // For "12.5" the clips are the WeChat intro, then 12 as "ten" and "num_2", then "dot",
        // "num_5" and the unit "yuan".
        assertEquals(Arrays.asList("weixin01", "ten", "num_2", "dot", "num_5", "yuan"), clips);
    }

    @Test
    public void slidingTabScreenReportsTheTabTapped() {
        android.app.Activity screen = Screen.go("/home/Tab_TestActivity");
        assertEquals(9, ((LinearLayout) screen.findViewById(R.id.tl_11)).getChildCount());
        Screen.press(screen, "视频教程");
        // "视频教程" is the third tab, so its zero-based position is 2.
        assertEquals("onTabSelect position:2", ShadowToast.getTextOfLatestToast());
        // Tapping the tab already chosen is told apart.
        Screen.press(screen, "视频教程");
        assertEquals("onTabReselect position:2", ShadowToast.getTextOfLatestToast());
    }
}
