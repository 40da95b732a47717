/*
 * Runs the app-wide setup when the process starts, in a fixed order. It sets the toast position,
 * loads the stored user data, turns on AutoSize support for custom fragments and installs a global
 * RxJava error handler. It then sets up the network helper, writes the domain preferences, and
 * picks the Retrofit base URL from a stored environment selector. Last, it starts the
 * NoticeListener service.
 */
package com.albeza.albeza_v2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;

import com.albeza.common.lib.SuperApplication;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2.api.NetUtil;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.api.RetrofitManager;
import com.albeza.albeza_v2.receiver.NoticeListener;
import com.orhanobut.logger.Logger;

import io.reactivex.plugins.RxJavaPlugins;
import me.jessyan.autosize.AutoSizeConfig;

public class App extends SuperApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        setUserData();
        AutoSizeConfig.getInstance().setCustomFragment(true);
        // With a handler installed, RxJava sends errors it cannot deliver to this handler instead
        // of passing them to the thread's uncaught-exception handler, which would crash the app.
        setRxErrorHandler();
        initNet();
        initDomains();
        initBaseUrl();
        startNoticeService();
    }

    private void startNoticeService() {
        Intent intent = new Intent();
        intent.setClass(getAppContext(), NoticeListener.class);
        // From API 26 on, a background app cannot use startService, and startForegroundService
        // requires the service to call startForeground soon after it starts or the system stops
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    private void setUserData() {
        NposUserData.getUserDataInSP();
    }

    private void initNet(){
        NetUtil.getInstance(getApplicationContext());
    }

    private void initDomains() {
        // Both keys are overwritten with the same host on every launch, so any value stored
        // earlier is replaced.
        SharedPrefs.put("key_currentuse_domain_A", "https://api.merchant.example");
        SharedPrefs.put("key_currentuse_domain_B", "https://api.merchant.example");
    }

    /**
     * 根据 test_key 选择接口环境
     */
    private void initBaseUrl() {
        // A missing key defaults to 0. 4 selects the test host, 1 staging and 3 the custom address
        // TestUpdateIPAct stored in test_key_url; 0, 2 and any other value use production.
        int env = SharedPrefs.get("test_key", 0);
        // Value 4 is tested before the switch. Cases 0 and 2 and the default branch all use the
        // same production URL.
        if (env != 4) {
            switch (env) {
                case 0:
                    RetrofitManager.getInstance().initConfig("https://api.merchant.example/front/");
                    break;
                case 1:
                    RetrofitManager.getInstance().initConfig("https://staging.merchant.example/v2/front/");
                    break;
                case 2:
                    RetrofitManager.getInstance().initConfig("https://api.merchant.example/front/");
                    break;
                case 3:
                    // For example, test_key 3 with no test_key_url saved falls back to the
                    // production front path.
                    RetrofitManager.getInstance().initConfig(SharedPrefs.get("test_key_url", "https://api.merchant.example/front/"));
                    break;
                default:
                    RetrofitManager.getInstance().initConfig("https://api.merchant.example/front/");
                    break;
            }
        } else {
            RetrofitManager.getInstance().initConfig("https://test.merchant.example/front/");
        }
    }

    /**
     * Lets code that has no Context of its own reach the application context, by delegating to
     * SuperApplication.getContext.
     */
    public static Context getAppContext() {
        return getContext();
    }

    private void setRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(throwable -> {
            logRxError(throwable);
        });
    }

    /**
     * It is declared to throw Exception so the call matches RxJava's Consumer.accept signature
     * used by the handler lambda.
     */
    private static void logRxError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        Logger.d((Object) ("MyApplication setRxJavaErrorHandler " + throwable.getMessage()));
    }
}
