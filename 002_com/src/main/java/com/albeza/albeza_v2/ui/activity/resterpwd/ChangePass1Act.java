/*
 * Screen that asks the signed-in user for a password before one of two account changes, chosen by
 * the "intent_flag" extra: changing the login password or changing the login mobile number.
 * initData reads the stored mobile number and sets the label and hint for the flag. The button
 * handler encrypts the entered password and asks the presenter to verify it. onVerifyResult then
 * routes to the next screen for the same flag, carrying the mobile number and, for the mobile
 * change, the encrypted password.
 */
package com.albeza.albeza_v2.ui.activity.resterpwd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.crypto.KeyHolder;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ActivityUtils;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.VerifySMSCodeInfo;
import com.albeza.albeza_v2.mvp.password.ChangePass1Presenter;
import com.albeza.albeza_v2.mvp.password.ChangePass1View;
import com.albeza.albeza_v2_jhmf.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 两步验证码, 手机号原密码
 */
@Route(path = "/resterpwd/ChangePass1Act")
@RequiresPresenter(ChangePass1Presenter.class)
public class ChangePass1Act extends BaseMvpActivity implements ChangePass1View {

    @BindView(R.id.tv_left_name)
    TextView tv_left_name;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    private String mobile = "";//手机号码
    private String intentFlag = "";//是否是修改密码
    private String tempText;
    private String password;

    @InjectPresenter
    ChangePass1Presenter presenter;
    private Map<String, Object> params = new HashMap<>();
    /**
     * Kept in a field because goToNext forwards it to the mobile-change screen once verification
     * succeeds.
     */
    private String encPassword = "";

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Read from the shared user-data singleton rather than typed in, so the verify request and
        // the next screen both use the account's stored number.
        mobile = NposUserData.getInstance().getMobilephone();
        // Flag values other than the two below keep the layout's default label and hint; later,
        // the button shows no empty-input message for them and goToNext navigates nowhere.
        intentFlag = bundle.getString("intent_flag", "");
        if ("UPDATE_LOGIN_PASSWORD".equals(intentFlag)) {
            setTitle("修改密码");
            tv_left_name.setText("原密码");
            etPwd.setHint("请输入原密码");
        } else if ("UPDATE_LOGIN_MOBILE_PHONE".equals(intentFlag)) {
            setTitle("修改登录手机");
            tv_left_name.setText("登录密码");
            etPwd.setHint("请输入登录密码");
        }
    }

    @Override
    protected String setTitle() {
        return "修改密码";
    }


    @Override
    protected void eventOnClick() {

    }


    @Override
    protected int getContentView() {
        return R.layout.activity_change_pass1;
    }

    @OnClick(R.id.btn_modify_next)
        public void onViewClicked(View view) {
            if (view.getId() == R.id.btn_modify_next) {
                // Hides the keyboard first, so it is closed whether or not validation passes.
                ActivityUtils.hideSoftInput(mContext);
                password = etPwd.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                if ("UPDATE_LOGIN_PASSWORD".equals(intentFlag)) {
                    showError("请输入原密码");
                } else if ("UPDATE_LOGIN_MOBILE_PHONE".equals(intentFlag)) {
                    showError("请输入登录密码");
                }
                return;
            }
            try {
                // If encryption throws, the trace is printed, encPassword keeps its previous
                // value, and the request below still goes out.
                encPassword = KeyHolder.encrypt(password);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The map is shared across clicks; clearing it leaves only the two keys below in each
            // request.
            params.clear();
            params.put("mobile", mobile);
            params.put("password", encPassword);
            presenter.verifyPassword(params);
        }
    }

    @Override
    public void onVerifyResult(VerifySMSCodeInfo result) {
        //两步验证码返回
        if (!result.getHeader().getSucceed()) {
            showError(result.getHeader().getErrMsg());
            return;
        }
        // Only a successful header moves on; a failure shows the server's message and keeps the
        // user on this screen.
        goToNext();
    }



    private void goToNext() {
        // A fresh Bundle replaces the inherited one, so extras this screen received are not passed
        // along.
        bundle = new Bundle();
        bundle.putString("mobileNo", mobile);
        if ("UPDATE_LOGIN_PASSWORD".equals(intentFlag)) {
            bundle.putString("intent_flag", "UPDATE_LOGIN_PASSWORD");
            goActivity("/resterpwd/resterpwd_act", bundle);
        } else if ("UPDATE_LOGIN_MOBILE_PHONE".equals(intentFlag)) {
            bundle.putString("encpassword", encPassword);
            bundle.putString("intent_flag", "UPDATE_LOGIN_MOBILE_PHONE");
            goActivity("/resterpwd/modifypwd_sms_act", bundle);
        }

    }
}
