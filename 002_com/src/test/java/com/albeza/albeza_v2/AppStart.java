package com.albeza.albeza_v2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.albeza.albeza_v2.ui.activity.SplashActivity;
import com.albeza.standin.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Starts the app in its host the way Android does (App, then the launcher screen) against the
 * backend stand-in serving -Dstandin.data, presses the texts given in -Dpress (comma separated)
 * one after the other, and prints what the screen shows after each step. Run by the README's
 * start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendStandIn backend = Screen.serve(new File(System.getProperty("standin.data", "../stubs/backend/data")));
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(screen);
        for (String text : System.getProperty("press", "").split(",")) {
            if (text.isEmpty()) {
                continue;
            }
            System.out.println(">>> press \"" + text + "\"");
            Dialog dialog = Screen.dialog();
            if (dialog != null) {
                Screen.press(dialog, text);
            } else {
                Screen.press(screen.getWindow().getDecorView(), text);
            }
            Screen.waitFor(() -> true);
            Intent next = Screen.nextStarted();
            if (next != null) {
                System.out.println("=== opens " + next.getComponent().getClassName());
                screen = Screen.open(next);
            }
            show(screen);
        }
        System.out.println("=== requests the backend got: " + backend.requests());
        backend.shutdown();
    }

    private static void show(Activity screen) {
        System.out.println("=== screen " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (closing)" : "")
                + ": " + Screen.texts(screen));
        Dialog dialog = Screen.dialog();
        if (dialog != null) {
            System.out.println("=== dialog: " + Screen.texts(dialog));
        }
    }
}
