/*
 * Builds a Notification with a title, text, the app icon and a tap action that relaunches the
 * splash activity as a launcher entry. On Android 8.0 and above it first registers a
 * high-importance channel and attaches the notification to it. Below 8.0 no channel is used. The
 * caller only gets the object back and must post it.
 */
package com.albeza.albeza_v2.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.albeza.albeza_v2_jhmf.R;

/**
 * 系统通知构建工具类
 */
public class NotificationHelper {

    /**
     * 构建适配 Android 8.0+ 的通知对象
     */
    public static Notification buildNotification(Context context, String title, String content, boolean autoCancel) {
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            /*8.0及以上通知适配*/
            //只在Android O之上需要渠道
            String NOTIFICATION_CHANNEL_ID = "jhmfapp";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,"通知提醒服务" , NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel with an existing ID does not fail, so this can run on every
            // build. Its importance cannot be changed afterwards for a channel the system already
            // holds.
            notificationManager.createNotificationChannel(notificationChannel);
            // getNotification is the older equivalent of build on the same builder.
            notification = new Notification.Builder(context)
                    .setChannelId(NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.mipmap.appicon)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(autoCancel)
                    //设置点击通知时拉起想要显示的页面，createLaunchPendingIntent这个方法是下边的方法，里面提供了目标类
                    .setContentIntent(createLaunchPendingIntent(context))
                    .getNotification();
        } else {
            notification = new Notification.Builder(context)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(autoCancel)
                    .setSmallIcon(R.mipmap.appicon)
                    .setContentIntent(createLaunchPendingIntent(context))
                    .build();
        }
        return notification;
    }

    /**
     * 通知打开的目标类
     */
    private static PendingIntent createLaunchPendingIntent(Context context) {
        //点击通知拉起某一个页面
        Intent intent = null;
        try {
            // The activity is looked up by class name. If that class is absent, the exception is
            // only printed and intent stays null.
            intent = new Intent(context, Class.forName("com.albeza.albeza_v2.ui.activity.SplashActivity"));
            // NEW_TASK lets a non-activity context start the activity. CLEAR_TOP removes any
            // activities above an existing splash instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setAction(Intent.ACTION_MAIN);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Request code 0 and flags 0 make every call produce a matching PendingIntent, so the
        // system shares one PendingIntent across all notifications built here.
        return PendingIntent.getActivity(context, 0, intent, 0);
    }



}
