package com.albeza.common.lib;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Base application of the app: keeps the application context for the static helpers and starts
 * the ARouter route table.
 */
public class SuperApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ARouter.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
