package com.albeza.albeza_v2;

import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.ui.activity.me.SetPayPwd1Activity;
import com.albeza.albeza_v2.ui.activity.me.SetPayPwd2Activity;
import com.albeza.albeza_v2.ui.activity.me.SetPayPwd3Activity;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.standin.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Setting or changing the payment password in three steps. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordJobTest {

    /**
     * Success reply with code 200, served for every request these tests expect to succeed.
     */
    private static final String OK = "{\"code\":200,\"message\":\"ok\",\"data\":\"ok\"}";

    /**
     * Assigned at the start of each test; stop depends on it.
     */
    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /**
     * Turns the recorded requests into "method json" strings in arrival order, so a test can check
     * order with startsWith and bodies with contains.
     */
    private List<String> sent() {
        List<String> out = new ArrayList<>();
        for (BackendStandIn.SentRequest r : backend.requests()) {
            out.add(r.getMethod() + " " + r.getJson());
        }
        return out;
    }

    /** Types the password on step 2 and step 3 (with a mismatch first) and presses 完成. */
    private SetPayPwd3Activity newPassword(SetPayPwd2Activity step2) {
        // The new password goes on step 2; pressing 下一步 ("next") starts step 3, which is opened
        // from the next started intent.
        Screen.type(step2, R.id.a9b_et_pay_pwd, "654321");
        Screen.press(step2, "下一步");
        SetPayPwd3Activity step3 = Screen.open(Screen.nextStarted());
        // The first confirmation differs from 654321 only in its last digit, so 完成 must refuse it
        // and keep step 3 open.
        Screen.type(step3, R.id.a9b_et_pay_pwd, "654320");
        Screen.press(step3, "完成");
        // The mismatch toast is checked before retyping, so a flow that accepted the wrong
        // confirmation fails here.
        assertEquals("两次输入的支付密码不一致", ShadowToast.getTextOfLatestToast());
        Screen.type(step3, R.id.a9b_et_pay_pwd, "654321");
        Screen.press(step3, "完成");
        return step3;
    }

    @Test
    public void changeChecksTheOldPasswordThenSendsTheNewOne() throws Exception {
        backend = Screen.serve(Screen.data("reqBeforeUpdatePayPwd", OK, "reqUpdatePayPassword", OK));
        // true means a password already exists, so step 1 must show the change title and ask for
        // the old password.
        NposUserData.getInstance().setPay_pwd(true);
        SetPayPwd1Activity step1 = Screen.go("/me/SetPayPwd1Activity");
        assertTrue(Screen.texts(step1).contains("修改支付密码"));
        Screen.type(step1, R.id.a9b_et_pay_pwd, "123456");
        Screen.press(step1, "下一步");
        // Step 2 starts only after reqBeforeUpdatePayPwd accepts the old password.
        SetPayPwd3Activity step3 = newPassword(Screen.open(Screen.nextStarted()));
        // The update request runs asynchronously, so the test waits until step 3 finishes before
        // reading toasts and requests.
        Screen.waitFor(step3::isFinishing);

        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
        List<String> sent = sent();
        // Exactly two requests, the old-password check and then the update, and both carry the old
        // password 123456.
        assertEquals(2, sent.size());
        assertTrue(sent.get(0), sent.get(0).startsWith("reqBeforeUpdatePayPwd ") && sent.get(0).contains("\"oldPayPwd\":\"123456\""));
        assertTrue(sent.get(1), sent.get(1).startsWith("reqUpdatePayPassword ")
                && sent.get(1).contains("\"oldPayPwd\":\"123456\"") && sent.get(1).contains("\"newPayPwd\":\"654321\""));
    }

    @Test
    public void withoutOneItIsSetWithNoOldPasswordAndKept() throws Exception {
        backend = Screen.serve(Screen.data("reqSetPayPassword", OK));
        // false means no password exists yet, so step 1 finishes at once and hands on to step 2
        // without a check request.
        NposUserData.getInstance().setPay_pwd(false);
        SetPayPwd1Activity step1 = Screen.go("/me/SetPayPwd1Activity");
        assertTrue(step1.isFinishing());
        SetPayPwd3Activity step3 = newPassword(Screen.open(Screen.nextStarted()));
        Screen.waitFor(step3::isFinishing);

        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        List<String> sent = sent();
        assertEquals(1, sent.size());
        // With no old password, oldPayPwd is sent as an empty string beside the new one.
        assertTrue(sent.get(0), sent.get(0).startsWith("reqSetPayPassword ")
                && sent.get(0).contains("\"oldPayPwd\":\"\"") && sent.get(0).contains("\"newPayPwd\":\"654321\""));
        // After a successful set, the stored flag becomes true, so the next visit takes the change
        // path.
        assertTrue(NposUserData.getInstance().isPay_pwd());
    }

    @Test
    public void aWrongOldPasswordStopsTheChange() throws Exception {
        // A failing reply with code 500; its message must reach the user as the toast text.
        java.io.File data = Screen.data("reqBeforeUpdatePayPwd", "{\"code\":500,\"message\":\"原支付密码错误\"}");
        backend = Screen.serve(data);
        NposUserData.getInstance().setPay_pwd(true);
        SetPayPwd1Activity step1 = Screen.go("/me/SetPayPwd1Activity");
        Screen.type(step1, R.id.a9b_et_pay_pwd, "111111");
        Screen.press(step1, "下一步");
        Screen.waitFor(() -> "原支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Step 1 stays open, so the person can retype the old password.
        assertTrue(!step1.isFinishing());
    }
}
