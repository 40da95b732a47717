package com.albeza.albeza_v2.ui.activity.mp;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;

import me.jessyan.autosize.R;

/**
 * 关于APP
 */
@Route(path = "/mp/AboutAppActivity")
public class AboutAppActivity extends BaseMvpActivity {


    @Override
    protected int getContentView() {
        // The layout comes from the app's own R, written out in full because the imported R
        // belongs to the autosize library.
        return com.albeza.albeza_v2_jhmf.R.layout.activity_about_app;
    }

    @Override
    protected String setTitle() {
        // The app name is read from the autosize library's R, not the app's R used for the layout.
        return "关于" + getResources().getString(R.string.app_name);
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
