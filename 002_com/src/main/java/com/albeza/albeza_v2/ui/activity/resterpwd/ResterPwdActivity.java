/*
 * Checks a new password typed twice, encrypts it with KeyHolder, and sends mobile and password
 * through one of two presenters chosen by intentFlag. UPDATE_LOGIN_PASSWORD uses
 * UpdateLoginPwdPresenter; any other flag uses ForgetPwdPresenter with the captcha added. Both
 * share one callback, which on success clears the stored user only in the update case and opens
 * the login route.
 */
package com.albeza.albeza_v2.ui.activity.resterpwd;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.crypto.KeyHolder;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.RegexUtil;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.ForGetPwdInfo;
import com.albeza.albeza_v2.password.ForgetPwdPresenter;
import com.albeza.albeza_v2.password.UpdateLoginPwdPresenter;
import com.albeza.albeza_v2_jhmf.R;

import java.util.HashMap;
import java.util.Map;

/**
 * New login password, typed twice (route /resterpwd/resterpwd_act). With intent_flag
 * FORGOT_LOGIN_PASSWORD (from ForgetPwdActivity: mobileNo, captcha) it resets the password; with
 * UPDATE_LOGIN_PASSWORD (from ChangePass1Act: mobileNo) it changes the signed-in account's
 * password, which then has to log in again. Either way the login screen comes back.
 */
@Route(path = "/resterpwd/resterpwd_act")
public class ResterPwdActivity extends BaseMvpActivity {

    private EditText etNewPwd;
    private EditText etNewPwdAgain;
    private String mobileNo = "";
    private String captcha = "";
    /**
     * Any value other than UPDATE_LOGIN_PASSWORD, including the empty default, means the reset
     * path in both setTitle and submit.
     */
    private String intentFlag = "";

    @Override
    protected int getContentView() {
        return R.layout.h5_activity_rester_pwd;
    }

    @Override
    protected String setTitle() {
        return "UPDATE_LOGIN_PASSWORD".equals(intentFlag) ? "修改登录密码" : "重置登录密码";
    }

    @Override
    protected void initSystemDataBeforeView() {
        // Without a bundle, all three fields stay empty strings.
        if (bundle != null) {
            mobileNo = bundle.getString("mobileNo", "");
            captcha = bundle.getString("captcha", "");
            intentFlag = bundle.getString("intent_flag", "");
        }
    }

    @Override
    protected void initView() {
        etNewPwd = findViewById(R.id.et_new_pwd);
        etNewPwdAgain = findViewById(R.id.et_new_pwd_again);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String pwd = etNewPwd.getText().toString().trim();
        String pwdAgain = etNewPwdAgain.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            showError(getString(R.string.password_msg));
            return;
        }
        // The same rule as registration: 6 to 20 characters, not all digits, letters or symbols.
        if (!RegexUtil.matches(pwd, "^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{6,20}$")) {
            // For example, "abc123" passes. "123456", "abcdef" and "!@#$%^" each fail a lookahead,
            // and "ab12" is shorter than six.
            showError(getString(R.string.pwd_check_hint));
            return;
        }
        // Both entries were trimmed, so spaces at either end don't make them differ.
        if (!pwd.equals(pwdAgain)) {
            showError("两次输入的密码不一致");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobileNo);
        // Only the encrypted password goes into the request; the plain text stays in the fields.
        params.put("password", KeyHolder.encrypt(pwd));
        Callbacks.ResultCallback<ForGetPwdInfo> callback = new Callbacks.ResultCallback<ForGetPwdInfo>() {
            @Override
            public void onSuccess(String tag, ForGetPwdInfo result) {
                hideLoading();
                // The server's message is shown on success and failure alike. A failure then stops
                // here and keeps the screen.
                showError(result.getHeader().getErrMsg());
                if (!result.getHeader().getSucceed()) {
                    return;
                }
                // Only the signed-in change drops the stored user. The reset path leaves stored
                // data untouched.
                if ("UPDATE_LOGIN_PASSWORD".equals(intentFlag)) {
                    NposUserData.getInstance().removeUserInfo();
                }
                goTopActivity("/login/loginapp_act");
                finish();
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                hideLoading();
                showError(errorMsg);
            }
        };
        // Loading shows once the shared callback exists, and each of its two paths hides it again.
        showLoading();
        if ("UPDATE_LOGIN_PASSWORD".equals(intentFlag)) {
            new UpdateLoginPwdPresenter(TAG, this).load(params, callback);
        } else {
            // The captcha is added only for a reset; the update request carries mobile and
            // password alone.
            params.put("captcha", captcha);
            new ForgetPwdPresenter(TAG, this).load(params, callback);
        }
    }
}
