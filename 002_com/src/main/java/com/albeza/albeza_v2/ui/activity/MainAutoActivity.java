package com.albeza.albeza_v2.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2_jhmf.R;

/**
 * The main screen (route /config/path/main). {@link #running} tells the push code whether it is
 * open.
 */
@Route(path = "/config/path/main")
public class MainAutoActivity extends BaseMvpActivity {

    /** True while the main screen exists. */
    public static boolean running = false;

    @Override
    protected int getContentView() {
        running = true;
        return R.layout.activity_main_auto;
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

    @Override
    protected void onDestroy() {
        running = false;
        super.onDestroy();
    }
}
