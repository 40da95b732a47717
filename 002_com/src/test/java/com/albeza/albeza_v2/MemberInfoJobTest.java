/*
 * A Robolectric test of the register push, which ends on the member details screen with that
 * member's team. A notification-click intent carrying a "JMessageExtra" payload is built for
 * OpenClickActivity. Its exParams is a nested JSON string of type "register" with a
 * registerUserNo. Creating that activity starts MemberInfoAct. The test opens MemberInfoAct, waits
 * for the member info and the two-row team list served by the backend, and checks the texts, the
 * first request's body and the visibility of views in each row. It then presses back and checks
 * that the main screen is started.
 */
package com.albeza.albeza_v2;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.albeza.albeza_v2.ui.activity.MainAutoActivity;
import com.albeza.albeza_v2.ui.activity.jiguang.OpenClickActivity;
import com.albeza.albeza_v2.ui.activity.teammanager.MemberInfoAct;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.standin.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The register push opens the new member's details with the members of their team. */
@RunWith(RobolectricTestRunner.class)
public class MemberInfoJobTest {

    /**
     * Assigned inside the test; stop checks it for null, so a test that fails before serve still
     * gets through cleanup.
     */
    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        // Dialogs are closed before the backend is shut down, so none outlives the test.
        Screen.closeDialogs();
        if (backend != null) {
            backend.shutdown();
        }
    }

    @Test
    public void registerPushShowsTheMemberAndTheirTeam() throws Exception {
        backend = Screen.serve(Screen.data(
                "reqMemberInfoData", "{\"code\":200,\"data\":{\"userName\":\"赵六\",\"inviteCode\":\"Z6\","
                        + "\"mobileNo\":\"13800000006\",\"vipLevelText\":\"V2\",\"memberNum\":\"2\","
                        + "\"currentMonthAmount\":\"1200.50\",\"totalAmount\":\"98000\"}}",
                // the second member has no level text (its tag stays hidden) and a level value that
                // is no number (its colours are skipped)
                "reqMemberListData", "{\"code\":200,\"total\":2,\"data\":["
                        + "{\"userName\":\"钱七\",\"inviteCode\":\"Q7\",\"vipLevelText\":\"V1\",\"vipLevelValue\":\"1\",\"directly\":\"1\",\"teamLeaderFlag\":\"1\"},"
                        + "{\"userName\":\"孙八\",\"inviteCode\":\"S8\",\"vipLevelText\":\"\",\"vipLevelValue\":\"VIP\",\"totalAmount\":\"50\"}]}"));

        Intent tap = new Intent(RuntimeEnvironment.getApplication(), OpenClickActivity.class);
        // exParams is itself a JSON string inside the outer JSON, so its quotes are escaped twice;
        // the registerUserNo "U1006" is what the member query must send.
        tap.putExtra("JMessageExtra", "{\"msg_id\":\"m7\",\"rom_type\":2,\"n_title\":\"新成员\",\"n_content\":\"有新成员注册\","
                + "\"n_extras\":{\"exParams\":\"{\\\"type\\\":\\\"register\\\",\\\"data\\\":{\\\"registerUserNo\\\":\\\"U1006\\\"}}\"}}");
        // Only create() runs; the activity the push screen starts is taken from the application's
        // started-activity queue just below.
        Robolectric.buildActivity(OpenClickActivity.class, tap).create();
        MemberInfoAct screen = Screen.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ListView members = screen.findViewById(R.id.lv_member_list);
        // Waits for both replies: the member's name from reqMemberInfoData and two rows from
        // reqMemberListData.
        Screen.waitFor(() -> Screen.texts(screen).contains("赵六") && members.getAdapter().getCount() == 2);

        List<String> shown = Screen.texts(screen);
        // Amounts and counts are shown with units and normalised: memberNum "2" becomes "2人",
        // "1200.50" becomes "1200.5元" with the trailing zero dropped, and "98000" becomes
        // "98000元".
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Z6", "13800000006", "V2", "2人", "1200.5元", "98000元")));
        // The first request sent is the member query, and its userNo is the one taken from the
        // push payload.
        assertTrue(backend.requests().toString(), backend.requests().get(0).getJson().contains("\"userNo\":\"U1006\""));

        // Passing a null convertView makes the adapter build a fresh row, so each row is checked
        // alone.
        View second = members.getAdapter().getView(1, null, members);
        assertEquals("孙八", ((android.widget.TextView) second.findViewById(R.id.tv_invite_name)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.ctv_leval).getVisibility());
        // The second member carries neither directly nor teamLeaderFlag, and its call button is
        // hidden.
        assertEquals(View.GONE, second.findViewById(R.id.id_to_call).getVisibility());
        View first = members.getAdapter().getView(0, null, members);
        // The first member's teamLeaderFlag "1" shows the team-leader circle, and its level text
        // "V1" keeps the level tag visible.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_manager_teamleader_circle).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ctv_leval).getVisibility());

        // opened by the push: back goes to the main screen, which is not open (the flag is static,
        // and screens of earlier tests in this JVM may have left it set)
        MainAutoActivity.running = false;
        screen.onBackPressed();
        assertEquals(MainAutoActivity.class.getName(), Screen.nextStarted().getComponent().getClassName());
    }
}
