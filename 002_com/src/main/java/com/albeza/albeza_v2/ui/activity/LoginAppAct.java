package com.albeza.albeza_v2.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2_jhmf.R;

/**
 * The login screen (route /login/loginapp_act): phone and password.
 */
@Route(path = "/login/loginapp_act")
public class LoginAppAct extends BaseMvpActivity {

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
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
    }
}
