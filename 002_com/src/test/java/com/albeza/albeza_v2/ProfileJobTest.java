package com.albeza.albeza_v2;

import android.content.Intent;

import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.ui.activity.LoginAppAct;
import com.albeza.albeza_v2.ui.activity.me.ModifyLoginAccountAct;
import com.albeza.albeza_v2.ui.activity.me.UpdateNicknameAct;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.image.ImageLoader;
import com.albeza.standin.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing the profile (nickname, login phone). */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void nicknameIsSentAndHandedBack() throws Exception {
        backend = Screen.serve(Screen.data("updateNickName", "{\"code\":200,\"message\":\"ok\",\"data\":\"小李\"}"));
        UpdateNicknameAct screen = Screen.go("/me/UpdateNicknameAct");
        // Saving with no nickname shows a toast and sends nothing.
        Screen.press(screen, "保存");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().isEmpty());

        // The spaces around the name are trimmed: both the result extra and the request carry the
        // name without them.
        Screen.type(screen, R.id.a9b_et_nickname, " 小李 ");
        Screen.press(screen, "保存");
        Screen.waitFor(screen::isFinishing);
        assertEquals("小李", shadowOf(screen).getResultIntent().getStringExtra("nickName"));
        assertTrue(backend.requests().get(0).getJson().contains("\"nickName\":\"小李\""));
    }

    @Test
    public void newLoginPhoneSignsTheUserOut() throws Exception {
        backend = Screen.serve(Screen.data("requpdateLoginMobilePhone", "{\"code\":200,\"message\":\"ok\",\"data\":\"\"}"));
        ImageLoader.init(RuntimeEnvironment.getApplication()); // the picture code, as SplashActivity inits it
        // The stored number is sent as "mobile"; saveUserInfo persists it before the screen opens.
        NposUserData.getInstance().setMobilephone("13800000000");
        NposUserData.getInstance().saveUserInfo();
        ModifyLoginAccountAct screen = Screen.go("/me/ModifyLoginAccountAct");
        // Seven digits fail the phone-number check; the SMS code is already filled, so only the
        // number is at fault.
        Screen.type(screen, R.id.h7_et_new_phone, "1390000");
        Screen.type(screen, R.id.h7_et_sms_code, "8888");
        Screen.press(screen, "确定");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        Screen.type(screen, R.id.h7_et_new_phone, "13900000000");
        Screen.press(screen, "确定");
        // A successful change leads straight to the login screen.
        Intent next = Screen.nextStarted();
        assertEquals(LoginAppAct.class.getName(), next.getComponent().getClassName());
        // empty reply data: the request class's own message
        assertEquals("恭喜您，手机号修改成功，为了账户安全，请重新登录", ShadowToast.getTextOfLatestToast());
        // The stored number is cleared, which signs the user out.
        assertNull(NposUserData.getInstance().getMobilephone());
        String sent = backend.requests().get(0).getJson();
        assertTrue(sent, sent.contains("\"mobile\":\"13800000000\"") && sent.contains("\"newMobile\":\"13900000000\"")
                && sent.contains("\"code\":\"8888\""));
    }
}
