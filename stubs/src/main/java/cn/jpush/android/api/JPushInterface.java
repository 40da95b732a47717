// Stand-in for JPush (cn.jpush.android.api.JPushInterface): not served by any registry; only the members the app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.jpush.android.service.JPushMessageReceiver;

import java.io.Serializable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps what the app hands to the push SDK: the debug flag, the launcher badge number, the
 * registration id given by {@link cn.jpush.android.ups.JPushUPSManager#registerToken} and the
 * notification-opened reports, so that they can be read back.
 */
public class JPushInterface {

    static final String PREFS = "jpush_standin";
    static final String KEY_REGISTRATION_ID = "registration_id";

    private static boolean debugMode;
    private static int badgeNumber;
    private static final List<String> openedReports = new ArrayList<>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /** Sets the launcher badge count. */
    public static void setBadgeNumber(Context context, int num) {
        badgeNumber = num;
    }

    public static int getBadgeNumber() {
        return badgeNumber;
    }

    /** The id this device got at registration, "" before {@code registerToken} has run. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    /** Records that the notification with this message id was opened from the given ROM channel. */
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        openedReports.add(msgId + ":" + whichPushSDK);
    }

    /** The reports made so far, "msgId:romType" each. */
    public static List<String> getOpenedReports() {
        return openedReports;
    }

    /** Delivers a notification that reached the device to the app's registered push receiver. */
    public static void deliverNotificationArrived(Context context, NotificationMessage message) {
        deliver(context, JPushMessageReceiver.KIND_NOTIFY_ARRIVED, message);
    }

    /** Delivers a pass-through message to the app's registered push receiver. */
    public static void deliverMessage(Context context, CustomMessage message) {
        deliver(context, JPushMessageReceiver.KIND_MESSAGE, message);
    }

    /** Broadcasts the event to the receiver the manifest registers for the push action. */
    private static void deliver(Context context, String kind, Serializable message) {
        Intent intent = new Intent(JPushMessageReceiver.ACTION);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtra(JPushMessageReceiver.EXTRA_KIND, kind);
        intent.putExtra(JPushMessageReceiver.EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
