// Stand-in for JPush (cn.jpush.android.api.NotificationMessage): not served by any registry; only the members the app calls.
package cn.jpush.android.api;

import java.io.Serializable;

/** A notification pushed to this device: its title, text and the extras JSON sent with it. */
public class NotificationMessage implements Serializable {

    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{title=" + notificationTitle + ", content=" + notificationContent
                + ", extras=" + notificationExtras + "}";
    }
}
