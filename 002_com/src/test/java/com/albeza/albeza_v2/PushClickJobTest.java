/*
 * Robolectric tests create OpenClickActivity with the vendor-channel extra and check where the tap
 * leads. A fundChange type opens BalanceAllActivity flagged jpush_balance, reports the open,
 * clears the badge and finishes. An empty n_extras starts nothing and leaves the activity open.
 */
package com.albeza.albeza_v2;

import android.content.Intent;

import com.albeza.albeza_v2.ui.activity.jiguang.OpenClickActivity;
import com.albeza.albeza_v2.ui.activity.me.BalanceAllActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tapped push notification (vendor channel) opens the screen its type names. */
@RunWith(RobolectricTestRunner.class)
public class PushClickJobTest {

    /** The notification tap as the vendor channel delivers it: the message JSON in "JMessageExtra". */
    private static OpenClickActivity tap(String nExtras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenClickActivity.class);
        // n_extras is inserted as raw JSON, so callers pass a JSON object, with exParams itself a
        // nested string.
        intent.putExtra("JMessageExtra", "{\"msg_id\":\"m42\",\"rom_type\":2,\"n_title\":\"余额变动\","
                + "\"n_content\":\"您的钱包余额有变动\",\"n_extras\":" + nExtras + "}");
        return Robolectric.buildActivity(OpenClickActivity.class, intent).create().get();
    }

    @Test
    public void fundChangePushOpensTheWallet() {
        // The badge starts at 5 so that its reset to 0 can be seen.
        JPushInterface.setBadgeNumber(RuntimeEnvironment.getApplication(), 5);
        OpenClickActivity click = tap("{\"exParams\":\"{\\\"type\\\":\\\"fundChange\\\"}\"}");

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BalanceAllActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("jpush_balance", started.getStringExtra("intent_flag"));
        // The open report is keyed as msg_id:rom_type from the extra, here m42 and 2.
        assertTrue(JPushInterface.getOpenedReports().contains("m42:2"));
        assertEquals(0, JPushInterface.getBadgeNumber());
        assertTrue(click.isFinishing());
    }

    @Test
    public void pushWithoutParamsOpensNothing() {
        OpenClickActivity click = tap("{}");

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(!click.isFinishing());
    }
}
