/*
 * Runs a notification listener as a foreground service, showing an ongoing notification while it
 * is alive. Posted notifications are read only as far as their extras.
 */
package com.albeza.albeza_v2.receiver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.albeza.albeza_v2.util.NotificationHelper;

@SuppressLint("OverrideAbstract")
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NoticeListener extends NotificationListenerService {

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("ContentValues", "onCreate()开始干活了");
        // Going foreground with id 1 here in onCreate keeps the notification up for the service's
        // whole life; onDestroy removes it.
        startForegroundNotification();
    }

    @Override
    public void onListenerConnected() {

    }

    @Override
    public void onListenerDisconnected() {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("ContentValues", "onStartCommand继续干活");
        // START_REDELIVER_INTENT asks the system to restart the service after it is killed and
        // hand back the last intent.
        return START_REDELIVER_INTENT;
    }

    private void startForegroundNotification() {
        startForeground(1, buildNotification());
    }

    private Notification buildNotification() {
        return NotificationHelper.buildNotification(getBaseContext(), "聚合码付正在运行", "语音播报提醒正在为您服务",false);
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        Log.i("ContentValues", "onDestroy()结束了");
        super.onDestroy();
    }

    private static final int pid = android.os.Process.myPid();

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Posts with no Notification object are skipped.
        Notification n = sbn.getNotification();
        if (n == null)
            return;
        Bundle e = n.extras;
    }


}
