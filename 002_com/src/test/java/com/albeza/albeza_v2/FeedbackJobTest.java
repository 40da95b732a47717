package com.albeza.albeza_v2;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.ui.activity.MainAutoActivity;
import com.albeza.albeza_v2.ui.activity.mp.FeedbackActivity;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.image.ImageLoader;
import com.albeza.standin.BackendStandIn;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback sent from the Mine tab's "意见反馈". */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    private static final String OK = "{\"errMsg\":\"ok\",\"error\":\"00\",\"succeed\":true}";

    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
        Screen.closeDialogs();
    }

    /** Signs the merchant in, opens main, goes to the Mine tab and presses "意见反馈". */
    private FeedbackActivity openFeedback() throws Exception {
        backend = Screen.serve(Screen.data(
                "reqQueryFeedbackProblemType", "{\"header\":" + OK + ",\"body\":[{\"id\":\"1\",\"type_name\":\"功能异常\","
                        + "\"problem_type\":\"01\"},{\"id\":\"2\",\"type_name\":\"其他建议\",\"problem_type\":\"02\"}]}",
                "reqaddUserFeedback", "{\"header\":" + OK + "}"));
        ImageLoader.init(RuntimeEnvironment.getApplication());
        NposUserData user = NposUserData.getInstance();
        user.setToken("tk-1");
        user.setEntity_id("M100");
        user.setUser_id("U7");
        user.setMobilephone("13812345678");
        user.saveUserInfo();
        MainAutoActivity main = Screen.go("/config/path/main");
        ((TabLayout) main.findViewById(R.id.main_tab_layout)).getTabAt(1).select();
        Screen.waitFor(() -> ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem() == 1);
        main.findViewById(R.id.stv_to_feedback).performClick();
        return Screen.open(Screen.nextStarted());
    }

    @Test
    public void feedbackWithATypeAndTextIsSentAndTheScreenCloses() throws Exception {
        FeedbackActivity feedback = openFeedback();
        Screen.waitFor(() -> typesShown(feedback));
        assertEquals("其他建议", Screen.texts(Screen.dialog()).get(2));
        Screen.press(Screen.dialog(), "功能异常");
        Screen.type(feedback, R.id.et_content_input, "扫码后没有语音播报");
        Screen.press(feedback, "提交");
        Screen.waitFor(feedback::isFinishing);

        String sent = "";
        for (BackendStandIn.SentRequest r : backend.requests()) {
            sent = "reqaddUserFeedback".equals(r.getMethod()) ? r.getJson() : sent;
        }
        assertTrue(sent, sent.contains("\"userId\":\"U7\"") && sent.contains("\"problemType\":\"01\"")
                && sent.contains("\"content\":\"扫码后没有语音播报\"") && sent.contains("\"printscreen\":\"\""));
        assertTrue(Screen.texts(feedback).contains("功能异常"));
    }

    @Test
    public void submittingWithoutATypeAsksForOne() throws Exception {
        FeedbackActivity feedback = openFeedback();
        Screen.type(feedback, R.id.et_content_input, "扫码后没有语音播报");
        Screen.press(feedback, "提交");

        assertEquals("请选择问题反馈类型", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    /** Opens the type choice; true once it lists the served types, else closes it again. */
    private static boolean typesShown(FeedbackActivity feedback) {
        feedback.findViewById(R.id.rl_feedback_type).performClick(); // the "问题类型" row
        shadowOf(Looper.getMainLooper()).idle();
        if (Screen.dialog() == null) {
            return false;
        }
        boolean loaded = ((ViewGroup) Screen.dialog().findViewById(R.id.ll_dialog_list)).getChildCount() == 2;
        if (!loaded) {
            Screen.dialog().dismiss();
        }
        return loaded;
    }
}
