package com.albeza.albeza_v2.ui.activity.mp;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2_jhmf.R;

/**
 * Registered under the route "a_activity", and navigation must use that exact path. The title is
 * null.
 */
@Route(path = "a_activity")
public class CollectCodeSettingActivity extends BaseMvpActivity {
    @Override
    protected int getContentView() {
        return com.albeza.albeza_v2_jhmf.R.layout.activity_a;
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
