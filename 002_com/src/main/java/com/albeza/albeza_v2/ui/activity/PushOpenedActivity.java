package com.albeza.albeza_v2.ui.activity;

import com.albeza.common.lib.mvp.ui.BaseMvpActivity;

/**
 * A screen that a push opens with "intent_flag" "jpush_common_back_main" (OpenClickActivity): back
 * from it goes to the main screen when that is not open.
 */
public abstract class PushOpenedActivity extends BaseMvpActivity {

    @Override
    public void onBackPressed() {
        if ("jpush_common_back_main".equals(getIntent().getStringExtra("intent_flag")) && !MainAutoActivity.running) {
            goActivity("/config/path/main");
        }
        super.onBackPressed();
    }
}
