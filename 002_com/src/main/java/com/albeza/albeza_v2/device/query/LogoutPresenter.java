/*
 * Sends a logout request for a LogoutView and reports the outcome back to it. logout does nothing
 * without an attached view. Otherwise it builds a merchant2 LogoutPresenter around the view and
 * loads with the given parameters. Either outcome hides loading first, then shows the LogoutRsBean
 * or the error.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.LogoutRsBean;
import com.albeza.albeza_v2.device.Contracts;

import java.util.Map;

/**
 * 数据请求层介绍 在这里操作获取数据的model层
 */
public class LogoutPresenter extends BasePresenter<LogoutView> implements Contracts.LogoutContract{

    private static final String TAG = "t";
    private com.albeza.albeza_v2.presenter.merchant2.LogoutPresenter logoutModel;

    /**
     * 请求服务器，退出登录
     * @param params
     */
    @Override
    public void logout(Map<String, Object> params) {
        // This check runs before the request is built, so a detached view leaves the previous
        // logoutModel in place.
        if(!isViewAttached()){
            return;
        }

        logoutModel = new com.albeza.albeza_v2.presenter.merchant2.LogoutPresenter(view);

        logoutModel.load(params, new Callbacks.ResultCallback<LogoutRsBean>(){
            @Override
            public void onSuccess(String operatorId, LogoutRsBean jposBaseBean) {
                view.hideLoading();
                view.showLogout(jposBaseBean);
            }

            @Override
            public void onFailure(String operatorId, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
