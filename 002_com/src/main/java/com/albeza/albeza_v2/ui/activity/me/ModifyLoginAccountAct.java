/*
 * Reuses the SMS-code screen it extends and replaces only its title and its confirm step. confirm
 * reads the new number and the code from that screen's fields, checks them, and sends them with
 * the current login phone to the update presenter.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.profile.UpdateMobilePhonePresenter;
import com.albeza.albeza_v2.ui.activity.resterpwd.ModifyPwdSmsAct;
import com.albeza.albeza_v2_jhmf.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改登录账号: the new phone number (eleven digits) gets its SMS code as on ModifyPwdSmsAct, and
 * both change the signed-in user's login phone (requpdateLoginMobilePhone); the user then logs in
 * again with it.
 */
@Route(path = "/me/ModifyLoginAccountAct")
public class ModifyLoginAccountAct extends ModifyPwdSmsAct {

    @Override
    protected String setTitle() {
        return "修改登录账号";
    }

    @Override
    protected void confirm() {
        String newPhone = ((EditText) findViewById(R.id.h7_et_new_phone)).getText().toString().trim();
        String code = ((EditText) findViewById(R.id.h7_et_sms_code)).getText().toString().trim();
        // The same eleven-digit rule as the address form; the code is only checked for being
        // non-empty, and its length is left to the server.
        if (!newPhone.matches("\\d{11}")) {
            showError("请输入正确的手机号");
            return;
        }
        if (code.isEmpty()) {
            showError("请输入短信验证码");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The old number is the signed-in user's stored phone, not anything typed on this screen.
        params.put("mobile", NposUserData.getInstance().getMobilephone());
        params.put("newMobile", newPhone);
        params.put("code", code);
        showLoading();
        new UpdateMobilePhonePresenter(TAG, this).load(params, new Callbacks.ResultCallback<String>() {
            @Override
            public void onSuccess(String tag, String data) {
                // Both callbacks end the loading shown before the call, so it closes whether the
                // change succeeds or fails.
                hideLoading();
                loginAgain(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                hideLoading();
                showError(errorMsg);
            }
        });
    }
}
