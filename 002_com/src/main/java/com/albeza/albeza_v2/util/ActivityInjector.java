package com.albeza.albeza_v2.util;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills a screen's ARouter @Autowired fields from the extras it was started with.
 */
public final class ActivityInjector {

    private ActivityInjector() {
    }

    public static void inject(Activity activity) {
        ARouter.getInstance().inject(activity);
    }
}
