/*
 * Shows short toasts from any thread, with an optional position that applies to every toast shown
 * afterwards. setGravity fills static fields that later toasts read, and show moves to the main
 * thread through a handler on the main looper when it is called from elsewhere.
 */
package com.albeza.common.lib.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.albeza.common.lib.SuperApplication;

/**
 * Short toasts on the main thread, placed where {@link #setGravity} says.
 */
public class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * This stays false until setGravity is called, so until then toasts keep the system's default
     * position.
     */
    private static boolean gravitySet;
    private static int gravity;
    private static int xOffset;
    private static int yOffset;

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
        gravitySet = true;
    }

    /** Shows the text as a short toast; empty text shows nothing. */
    public static void show(final CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Toasts are made on the main thread; calls from other threads are posted there and run
        // later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeAndShow(text);
        } else {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    makeAndShow(text);
                }
            });
        }
    }

    private static void makeAndShow(CharSequence text) {
        Toast toast = Toast.makeText(SuperApplication.getContext(), text, Toast.LENGTH_SHORT);
        if (gravitySet) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
