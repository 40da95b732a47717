/*
 * Shows the registration-success page and logs the new user in on request. initData reads the
 * phone and password from the inherited bundle, the login button passes them with the JPush
 * registration ID to LoginPresenter, and showLoginSuccess opens the main route and closes this
 * screen.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;

import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.login.LoginPresenter;
import com.albeza.albeza_v2.login.LoginView;
import com.albeza.albeza_v2_jhmf.R;

@Route(path = "/login/loginapp_register_succ")
@RequiresPresenter(LoginPresenter.class)
public class RegisterSuccessAct extends BaseMvpActivity implements LoginView {
    private String mobilPhone = "";
    private String pwd = "";

    @Override
    protected void initData() {
        // A missing key leaves null here, and login then receives that null.
        mobilPhone = bundle.getString("mobilephone");
        pwd = bundle.getString("PASSWORD_LOGIN");
    }

    @InjectPresenter
    private LoginPresenter loginPresenter;

    @Override
    protected void initView() {
    }

    @Override
    protected void eventOnClick() {
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_register_success;
    }

    @Override
    protected String setTitle() {
        return "注册";
    }

    @OnClick(R.id.btn_toLogin)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_toLogin:
                String registerId = JPushInterface.getRegistrationID(mContext);
                // Empty third argument, the same call shape as the login after registration.
                loginPresenter.login(mobilPhone, pwd, "", registerId);
                break;
        }
    }

    @Override
    public void showLoginSuccess(String entity) {
        // Finishing removes this page, so back does not return to it.
        goActivity("/config/path/main");
        finish();
    }
}
