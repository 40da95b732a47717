package com.albeza.albeza_v2;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.albeza.albeza_v2.ui.activity.LoginAppAct;
import com.albeza.albeza_v2.ui.activity.SplashActivity;
import com.albeza.albeza_v2.tts.TtsPlayer;
import com.albeza.albeza_v2.util.VideoPlayerManager;
import com.albeza.albeza_v2.util.CommonUtils;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.utils.SharedPrefs;
import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.standin.BackendStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a person does with the app under Robolectric: serve the backend stand-in from data the
 * test gives, point the app at it the way TestUpdateIPAct does, read and press what the screen
 * shows, and follow the screens it opens.
 */
public final class Screen {

    private Screen() {
    }

    /** A data folder for the stand-in: its key plus one reply file per "method", "json" pair. */
    public static File data(String... methodAndJson) throws Exception {
        File dir = Files.createTempDirectory("standin").toFile();
        Files.copy(new File("../stubs/backend/data/private_key.pem").toPath(), new File(dir, "private_key.pem").toPath());
        for (int i = 0; i < methodAndJson.length; i += 2) {
            write(dir, methodAndJson[i] + ".json", methodAndJson[i + 1]);
        }
        return dir;
    }

    public static void write(File dir, String name, String text) throws Exception {
        Files.write(new File(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Starts the stand-in and makes the app's next start use it (custom address, test_key 3). */
    public static BackendStandIn serve(File dataDir) throws Exception {
        BackendStandIn backend = new BackendStandIn();
        String url = backend.start(dataDir);
        SharedPrefs.putInt("test_key", 3);
        SharedPrefs.putString("test_key_url", url);
        // Each test has a new Application while ARouter's init is static: let it go (destroy works
        // in debug mode only), so the start below initialises it on this Application, as one run
        // of the app has it.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        CommonUtils.getActivityStack().clear(); // the app's screen stack is static too: a new run starts with none
        installProviders();
        RuntimeEnvironment.getApplication().onCreate();
        return backend;
    }

    /**
     * Creates the content providers the manifest declares, as Android does before the
     * Application's onCreate (Robolectric creates them only when their authority is first used).
     */
    @SuppressWarnings("unchecked")
    private static void installProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
        }
    }

    /** An app-info reply for a launch that goes straight on: no update, no newer terms. */
    public static final String APP_INFO = "{\"code\":200,\"message\":\"ok\",\"data\":{\"downFlag\":0,"
            + "\"version\":\"1.1.2\",\"lowestVersion\":\"1.0.0\",\"protocolVer\":\"0\",\"hostMap\":\"\","
            + "\"currentUseDomain\":\"A\",\"refreshUseDomain\":\"B\"}}";

    /**
     * Launches the app as a person does on first start (SplashActivity, agree to the privacy terms)
     * and opens the login screen it goes to. The data served needs reqGetAppInfoData (APP_INFO).
     */
    public static LoginAppAct launchToLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        press(dialog(), "同意");
        return open(nextStarted());
    }

    /** Creates and shows the activity an intent the app started names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a route the way the app's screens do and returns the screen it starts. */
    public static <T extends Activity> T go(String path) {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return open(nextStarted());
    }

    /** Opens a route with these extras, as the app's screens hand them on, and returns the screen it starts. */
    public static <T extends Activity> T go(String path, Bundle extras) {
        ARouter.getInstance().build(path).with(extras).navigation(RuntimeEnvironment.getApplication());
        return open(nextStarted());
    }

    /**
     * Lets the app make its players anew: VideoPlayerManager and TtsPlayer keep one each for the
     * process, bound to the main looper of the test that made it, while each test is a new run of
     * the app.
     */
    public static void newPlayer() throws Exception {
        for (Class<?> player : new Class<?>[]{VideoPlayerManager.class, TtsPlayer.class}) {
            java.lang.reflect.Field instance = player.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Types the text into the field with this id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Runs the main looper until the condition holds (background replies arrive meanwhile). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Closes the dialogs a test left open. The app keeps its last dialog in a static field
     * (CommonUtils) and opens no new one while that one shows, so a later test would see none.
     */
    public static void closeDialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
    }

    /** The dialog showing now, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The visible texts of a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(Dialog dialog) {
        return dialog == null ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Clicks the visible view showing exactly this text. */
    public static void press(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void press(Activity activity, String text) {
        press(activity.getWindow().getDecorView(), text);
    }

    public static void press(Dialog dialog, String text) {
        press(dialog.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap; the looper then runs, as between two taps of a person (ButterKnife drops a tap until it has). */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger stroke across a signature pad. */
    public static void stroke(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 160, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 200, 70, 0));
    }

    /** Swipes the screen's list (in its refreshLayout) up to its end and on, as a person does for the next page. */
    public static void pullUp(Activity activity) {
        ViewGroup layout = activity.findViewById(R.id.refreshLayout);
        int swipes = 0;
        do {
            if (++swipes > 50) {
                throw new AssertionError("the list does not reach its end");
            }
            long now = SystemClock.uptimeMillis();
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 50, 0));
        } while (layout.getChildAt(0).canScrollVertically(1));
    }

    /** The next screen the app started, or null, waiting for ARouter's hand-over. */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        try {
            waitFor(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null);
        } catch (AssertionError e) {
            return null;
        }
        return found[0];
    }

    /** Hosts a page (a tab) in a plain activity and shows it, as a screen that holds it would. */
    public static FragmentActivity host(Fragment page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
