package com.albeza.albeza_v2.util;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知使用权(通知监听)工具类: the voice-broadcast listener (receiver.NoticeListener) only runs
 * once the user lets this app read notifications.
 */
public class NotificationUtils {

    /** Whether this app is among the enabled notification listeners. */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** Opens the system "notification access" (notification listener) settings. */
    public static void openNotificationSettings(Context context) {
        context.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }
}
