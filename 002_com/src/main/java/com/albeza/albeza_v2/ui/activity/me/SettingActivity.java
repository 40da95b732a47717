/*
 * Settings screen with three buttons. Two open the password check screen, each with a flag saying
 * what follows; the third asks LogoutPresenter to log out. The presenter answers through
 * showLogout, the LogoutView callback. Only a successful header clears the stored user and resets
 * navigation to the login screen.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.EventBusHelper;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.LogoutRsBean;
import com.albeza.albeza_v2.device.query.LogoutPresenter;
import com.albeza.albeza_v2.device.query.LogoutView;
import com.albeza.albeza_v2.ui.activity.LoginAppAct;
import com.albeza.albeza_v2_jhmf.R;

import java.util.HashMap;

/**
 * 设置: change the login password or the login phone (both start by checking the current password
 * on ChangePass1Act), and log out.
 */
@Route(path = "/me/Setting")
@RequiresPresenter(LogoutPresenter.class)
public class SettingActivity extends BaseMvpActivity implements LogoutView {

    @InjectPresenter
    LogoutPresenter logoutPresenter;

    @Override
    protected int getContentView() {
        return R.layout.h7_activity_setting;
    }

    @Override
    protected String setTitle() {
        return "设置";
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        findViewById(R.id.h7_tv_login_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goChangePass1("UPDATE_LOGIN_PASSWORD");
            }
        });
        findViewById(R.id.h7_tv_login_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goChangePass1("UPDATE_LOGIN_MOBILE_PHONE");
            }
        });
        findViewById(R.id.h7_btn_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                // Logout is sent with an empty parameter map, and the answer arrives in
                // showLogout.
                logoutPresenter.logout(new HashMap<String, Object>());
            }
        });
    }

    /** Both changes first check the current login password; intent_flag says which follows. */
    private void goChangePass1(String intentFlag) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_flag", intentFlag);
        goActivity("/resterpwd/ChangePass1Act", bundle);
    }

    /** The server ended the session: forget the user and return to login, closing the rest. */
    @Override
    public void showLogout(LogoutRsBean jposBaseBean) {
        // A failed header shows the server's message and leaves the stored user in place.
        if (!jposBaseBean.getHeader().getSucceed()) {
            showError(jposBaseBean.getHeader().getErrMsg());
            return;
        }
        // Stored user data is removed before the login screen opens. EventBusHelper is then asked
        // to finish the other screens except LoginAppAct, and this screen finishes itself.
        NposUserData.getInstance().removeUserInfo();
        goTopActivity("/login/loginapp_act");
        EventBusHelper.getInstance().finishOthers(LoginAppAct.class);
        finish();
    }
}
