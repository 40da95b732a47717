package com.albeza.albeza_v2.mvp.splash;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.appinfo.AppInfoPresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.GetAppInfoRsBean;

import java.util.Map;

/**
 * Asks the backend for the app info (versions, protocol version, login key, domains) and hands
 * the reply or the failure message to the launch screen.
 */
public class SplashPresenter extends BasePresenter<SplashView> {

    /**
     * The request is AppInfoPresenter's: it sends the public params only, so the caller's map
     * (empty from SplashActivity) adds nothing.
     */
    public void getAppInfo(Map<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }
        new AppInfoPresenter(view).complete(new Callbacks.ResultCallback<GetAppInfoRsBean>() {
            @Override
            public void onSuccess(String tag, GetAppInfoRsBean data) {
                if (isViewAttached()) {
                    view.showCheckVersionInfo(data);
                }
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                if (isViewAttached()) {
                    view.showCheckVersionInfoFailed2(errorMsg);
                }
            }
        });
    }
}
