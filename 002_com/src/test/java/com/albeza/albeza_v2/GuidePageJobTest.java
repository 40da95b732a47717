/*
 * Checks the first-run guide. With isfirst set to true, the guide route opens a three-page
 * ViewPager. Leaving it by the last page's "立即体验" button or by the first page's "跳过" opens login
 * and stores isfirst as false.
 */
package com.albeza.albeza_v2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.ui.activity.LoginAppAct;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.standin.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The first-run intro pages, opened by their route. */
@RunWith(RobolectricTestRunner.class)
public class GuidePageJobTest {

    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    private Activity openGuide() throws Exception {
        backend = Screen.serve(Screen.data());
        // isfirst is set to true before routing, so the guide opens as on a first run.
        SharedPrefs.put("isfirst", true);
        return Screen.go("/config/GuidePageActivity");
    }

    @Test
    public void swipingToTheLastPageAndPressingOkOpensLogin() throws Exception {
        Activity guide = openGuide();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        // Pages forward one step at a time to the last index, 2.
        pager.setCurrentItem(2);
        Screen.waitFor(() -> Screen.texts(guide).contains("立即体验"));
        // The OK button's parent is the last page's view, so the skip check looks at that page
        // only.
        View last = (View) guide.findViewById(R.id.id_ok).getParent();
        assertFalse(Screen.texts(last).contains("跳过")); // no skip on the last page

        Screen.press(guide, "立即体验");

        Intent next = Screen.nextStarted();
        assertEquals(LoginAppAct.class.getName(), next.getComponent().getClassName());
        // The read defaults to true, so the assert passes only if false was actually stored.
        assertFalse(SharedPrefs.getBoolean("isfirst", true));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void skipOnTheFirstPageOpensLogin() throws Exception {
        Activity guide = openGuide();

        // Child 0 of the pager is the first page, where "跳过" is looked for.
        Screen.press(((ViewPager) guide.findViewById(R.id.vp_guide)).getChildAt(0), "跳过");

        assertEquals(LoginAppAct.class.getName(), Screen.nextStarted().getComponent().getClassName());
        assertFalse(SharedPrefs.getBoolean("isfirst", true));
    }
}
