/*
 * Runs a sign-in form. On create it sets the layout, finds the two fields and fills the phone from
 * the stored "L_M" preference. A click on the login button validates the phone, then hands the
 * phone, the password and the JPush registration id to LoginPresenter. When the presenter reports
 * success through showLoginSuccess, the main screen opens and this one closes, so back does not
 * return to the form.
 */
package com.albeza.albeza_v2.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.RegexUtil;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.albeza_v2.login.LoginPresenter;
import com.albeza.albeza_v2.login.LoginView;
import com.albeza.albeza_v2_jhmf.R;

/**
 * The login screen (route /login/loginapp_act): phone and password, signed in through
 * LoginPresenter with the push registration id, then the main screen. Links to registration and
 * to the forgotten-password screens. The last signed-in phone (L_M) is filled in.
 */
@Route(path = "/login/loginapp_act")
@RequiresPresenter(LoginPresenter.class)
public class LoginAppAct extends BaseMvpActivity implements LoginView {

    @InjectPresenter
    LoginPresenter loginPresenter;

    private EditText etPhone;
    private EditText etPwd;

    @Override
    protected int getContentView() {
        return R.layout.activity_login_app;
    }

    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    protected void initView() {
        etPhone = findViewById(R.id.et_phone);
        etPwd = findViewById(R.id.et_pwd);
    }

    @Override
    protected void initData() {
        // "L_M" defaults to an empty string, so with nothing stored the phone field starts empty.
        etPhone.setText(SharedPrefs.getString("L_M", ""));
    }

    @Override
    protected void eventOnClick() {
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity("/login/loginapp_register");
            }
        });
        findViewById(R.id.tv_forget_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity("/resterpwd/forgetpwd_act");
            }
        });
    }

    /** Checks the phone as the other forms do; the presenter checks the password. */
    private void login() {
        // Both values are trimmed, so surrounding spaces are not sent, and a phone typed as only
        // spaces counts as empty.
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showError("请输入手机号");
            return;
        }
        // The pattern describes an 11-digit number beginning with 1: a 1, one digit, then nine
        // more. Any value containing "*" bypasses the pattern check, so "138****1234" is let
        // through while "12345" is rejected.
        if (!RegexUtil.matches(phone, "^[1][0-9]\\d{9}") && !phone.contains("*")) {
            showError(getString(R.string.phone_msg));
            return;
        }
        // The third argument is an empty string. The registration id comes from JPush for this
        // context.
        loginPresenter.login(phone, pwd, "", JPushInterface.getRegistrationID(mContext));
    }

    @Override
    public void showLoginSuccess(String msg) {
        // finish follows the start of the main screen, so the login form leaves the back stack.
        goActivity("/config/path/main");
        finish();
    }
}
