/*
 * Queries the WeChat real-name authentication status by loading a WechatRealAuthStatusModel with
 * the body map. The callback hides loading, then either shows the status bean or reports the
 * failure message through showError.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.WechatRealAuthStatusRsBean;
import com.albeza.albeza_v2.device.contract.WechatRealAuthStatusContract;
import com.albeza.albeza_v2.presenter.merchant2.WechatRealAuthStatusModel;

import java.util.Map;

public class WechatRealAuthStatusPresenter extends BasePresenter<WechatRealAuthStatusView> implements WechatRealAuthStatusContract {
    private static final String TAG = "an";

    /**
     * Each query builds a new model and stores it here, replacing the previous one.
     */
    private WechatRealAuthStatusModel model;
    @Override
    public void queryWechatRealAuthStatus(Map<String, Object> body) {
        // A detached view stops the query before the model is created.
        if (!isViewAttached()) {
            return;
        }
        model = new WechatRealAuthStatusModel(view);
        model.load(body,new Callbacks.ResultCallback<WechatRealAuthStatusRsBean>(){

            @Override
            public void onSuccess(String tag, WechatRealAuthStatusRsBean bean) {
                view.hideLoading();
                view.showWechatRealAuthStatus(bean);
            }

            @Override
            public void onFailure(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
