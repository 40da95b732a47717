/*
 * Opens the activation-reward filter by its ARouter route with a bundle holding a count, a begin
 * time and tab titles, against a local backend that lists two hardware types. One test picks a
 * device type and an entry status through the screen's list dialogs, then checks the result intent
 * and that the screen finishes. The other checks that pressing a tab finishes with result code 32
 * and the tab's index. stop closes dialogs left open and shuts the backend only when open has run.
 */
package com.albeza.albeza_v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

import com.albeza.albeza_v2.ui.activity.limit.ActivateQueryLimitRewardFilterAct;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.standin.BackendStandIn;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The activation-reward filter, opened by its route, hands its choice back to its caller. */
@RunWith(RobolectricTestRunner.class)
public class RewardFilterJobTest {

    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        // Dialogs go first: the app keeps its last dialog in a static field and shows no new one
        // while it is showing, which would affect the next test.
        Screen.closeDialogs();
        if (backend != null) {
            backend.shutdown();
        }
    }

    private ActivateQueryLimitRewardFilterAct open() throws Exception {
        // Two hardware types; choosing POS-B is expected to return its hardwareNo H2 and companyNo
        // C2.
        backend = Screen.serve(Screen.data("reqCommonHardwareTypeList", "{\"code\":200,\"data\":["
                + "{\"hardwareModel\":\"POS-A\",\"hardwareNo\":\"H1\",\"companyName\":\"甲公司\",\"companyNo\":\"C1\"},"
                + "{\"hardwareModel\":\"POS-B\",\"hardwareNo\":\"H2\",\"companyName\":\"乙公司\",\"companyNo\":\"C2\"}]}"));
        Bundle bundle = new Bundle();
        // totalCount 5 is expected on the panel as "总数：5单".
        bundle.putInt("totalCount", 5);
        bundle.putString("beginTime", "2024-01-01");
        // no entry-status name: the panel shows "全部"
        bundle.putStringArray("mTitles", new String[]{"全部", "已达标", "未达标"});
        // Navigated from the Application, so the started intent is taken by Screen.nextStarted and
        // built by Screen.open.
        ARouter.getInstance().build("/limit/ActivateQueryLimitRewardFilterAct").with(bundle)
                .navigation(RuntimeEnvironment.getApplication());
        return Screen.open(Screen.nextStarted());
    }

    private static void choose(ActivateQueryLimitRewardFilterAct filter, int row, String label) {
        filter.findViewById(row).performClick();
        // Idling runs the queued work so the picker exists before getLatestAlertDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = picker.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(list.getAdapter().getItem(i).toString())) {
                // Clicks the item whose toString equals the label, with its position as the id,
                // then idles again so the choice is applied; no match ends in the AssertionError
                // below.
                list.performItemClick(list.getChildAt(i), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    @Test
    public void chosenDeviceTypeAndStatusGoBackToTheCaller() throws Exception {
        ActivateQueryLimitRewardFilterAct filter = open();
        // Waits for the hardware list request, then for the dialog shown meanwhile to close, so
        // the device picker holds the served types.
        Screen.waitFor(() -> !backend.requests().isEmpty());
        Screen.waitFor(() -> Screen.dialog() == null);
        assertTrue(Screen.texts(filter).containsAll(java.util.Arrays.asList("总数：5单", "全部", "2024-01-01", "已达标")));

        choose(filter, R.id.rl_dev_type, "POS-B");
        // Entry status "已入账" is expected back as jZStatusValue "1".
        choose(filter, R.id.rl_jz_ststus_type, "已入账");
        Screen.press(filter, "查询");

        // Result code and intent are read from the Robolectric shadow, since no calling activity
        // exists.
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals("POS-B", result.getStringExtra("devTypeName"));
        assertEquals("H2", result.getStringExtra("devTypeValue"));
        assertEquals("C2", result.getStringExtra("companyNo"));
        assertEquals("1", result.getStringExtra("jZStatusValue"));
        assertEquals("2024-01-01", result.getStringExtra("beginTime"));
        assertTrue(filter.isFinishing());
    }

    @Test
    public void anotherTabClosesThePanelWithItsIndex() throws Exception {
        ActivateQueryLimitRewardFilterAct filter = open();
        // Screen.press clicks the first visible "全部" in tree order, expected here to be the tab at
        // index 0 of mTitles.
        Screen.press(filter, "全部");

        assertEquals(32, shadowOf(filter).getResultCode());
        assertEquals(0, shadowOf(filter).getResultIntent().getIntExtra("tabLayoutIndex", -1));
        assertTrue(filter.isFinishing());
    }
}
