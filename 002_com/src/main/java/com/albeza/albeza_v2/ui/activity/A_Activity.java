package com.albeza.albeza_v2.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2_jhmf.R;

/**
 * Registered with ARouter as "/config/path/a_activity", in the group of the screens beside it. It
 * only inflates its layout and returns a null title.
 */
@Route(path = "/config/path/a_activity")
public class A_Activity extends BaseMvpActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_a;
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
