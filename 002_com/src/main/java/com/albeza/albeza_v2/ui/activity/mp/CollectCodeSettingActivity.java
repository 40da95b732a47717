package com.albeza.albeza_v2.ui.activity.mp;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2_jhmf.R;

/**
 * Registered under the route "/mp/CollectCodeSettingActivity", in the mp group as the screens beside
 * it. The title is null.
 */
@Route(path = "/mp/CollectCodeSettingActivity")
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
