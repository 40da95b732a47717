package com.albeza.albeza_v2.mvp.splash;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.GetAppInfoRsBean;

/**
 * The launch screen as its presenter sees it: the app-info reply or the failure message.
 */
public interface SplashView extends BaseView {

    void showCheckVersionInfo(GetAppInfoRsBean rs);

    void showCheckVersionInfoFailed2(String errMsg);
}
