// Stand-in for JPush (cn.jpush.android.service.JPushMessageReceiver): not served by any registry; only the members the app calls.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Base of the app's push receiver, registered in the manifest for {@link #ACTION}. The push
 * service broadcasts each event (see {@code JPushInterface.deliverNotificationArrived}) with the event kind and the
 * message; this class hands it to the callback of that kind.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "kind";
    public static final String EXTRA_MESSAGE = "message";

    public static final String KIND_MESSAGE = "message";
    public static final String KIND_NOTIFY_ARRIVED = "notify_arrived";
    public static final String KIND_NOTIFY_OPENED = "notify_opened";
    public static final String KIND_NOTIFY_DISMISS = "notify_dismiss";

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(EXTRA_KIND);
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (KIND_MESSAGE.equals(kind)) {
            onMessage(context, (CustomMessage) message);
        } else if (KIND_NOTIFY_ARRIVED.equals(kind)) {
            onNotifyMessageArrived(context, (NotificationMessage) message);
        } else if (KIND_NOTIFY_OPENED.equals(kind)) {
            onNotifyMessageOpened(context, (NotificationMessage) message);
        } else if (KIND_NOTIFY_DISMISS.equals(kind)) {
            onNotifyMessageDismiss(context, (NotificationMessage) message);
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }
}
