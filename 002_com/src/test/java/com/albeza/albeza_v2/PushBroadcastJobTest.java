/*
 * Robolectric tests feed a payment notification through JPushInterface and check two things: only
 * a payment marked for announcement starts AudioPlayExplayerService, and that service queues one
 * clip for the channel, clips for the amount, and one for the unit. The test starts the service
 * itself and then reads the player's timeline. Each item's URI ends in a raw resource id, which is
 * turned back into its resource name.
 */
package com.albeza.albeza_v2;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.albeza.albeza_v2.receiver.AudioPlayExplayerService;
import com.albeza.albeza_v2.util.VideoPlayerManager;
import com.google.android.exoplayer2.Timeline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A pushed payment is announced from the raw clips. */
@RunWith(RobolectricTestRunner.class)
public class PushBroadcastJobTest {

    /** The push service hands a notification whose exParams carry this payment to the app's receiver. */
    private static Intent push(String broadcastStatus) {
        Application app = RuntimeEnvironment.getApplication();
        // The listener service the app starts at launch is not the push's.
        shadowOf(app).clearStartedServices();
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "收款通知";
        // exParams is a JSON string inside the extras; only broadcastStatus varies between tests,
        // and the amount is 56.78 with no audio URL.
        message.notificationExtras = "{\"exParams\":\"{\\\"pushType\\\":\\\"transSuccess\\\",\\\"transType\\\":\\\"alipay\\\","
                + "\\\"broadcastStatus\\\":\\\"" + broadcastStatus + "\\\",\\\"transAmount\\\":\\\"56.78\\\",\\\"audioUrl\\\":\\\"\\\"}\"}";
        JPushInterface.deliverNotificationArrived(app, message);
        // Running the main looper lets the receiver act before the started services are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null if no service was started.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void paymentPushPlaysChannelAmountAndYuanClips() throws Exception {
        Screen.newPlayer();
        Intent started = push("1");
        assertEquals(AudioPlayExplayerService.class.getName(), started.getComponent().getClassName());

        // Flags 0 and start id 1, as if the system delivered the started intent.
        Robolectric.buildService(AudioPlayExplayerService.class, started).create().startCommand(0, 1);

        Application app = RuntimeEnvironment.getApplication();
        List<String> clips = new ArrayList<>();
        // The queue fills asynchronously, so the test polls until the timeline has items,
        // rebuilding the list on each try.
        Screen.waitFor(() -> {
            Timeline timeline = VideoPlayerManager.getInstance(app).getPlayer().getCurrentTimeline();
            clips.clear();
            for (int i = 0; i < timeline.getWindowCount(); i++) {
                String uri = timeline.getWindow(i, new Timeline.Window()).mediaItem.playbackProperties.uri.toString();
                // The URI's last path segment is a resource id; parsing it and looking up its
                // entry name gives names such as num_5.
                clips.add(app.getResources().getResourceEntryName(Integer.parseInt(uri.substring(uri.lastIndexOf('/') + 1))));
            }
            return !clips.isEmpty();
        });
        // 56.78 is read as 5, ten, 6, dot, 7, 8, between the alipay clip and yuan.
        assertEquals(Arrays.asList("alipay01", "num_5", "ten", "num_6", "dot", "num_7", "num_8", "yuan"), clips);
    }

    @Test
    public void pushNotToBeAnnouncedStartsNoService() {
        // broadcastStatus "0" leaves the push silent, so no service is started.
        assertNull(push("0"));
    }
}
