/*
 * Submits real-name authentication data by passing the body map to a RealNameAuthModel built
 * around the attached view. Loading is hidden first in both cases. Success then hands the
 * RealNameAuthenticationRsBean to the view, and failure passes the message to showError.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.RealNameAuthenticationRsBean;
import com.albeza.albeza_v2.device.contract.RealNameAuthContract;
import com.albeza.albeza_v2.presenter.merchant2.RealNameAuthModel;

import java.util.Map;

public class RealNameAuthPresenter extends BasePresenter<RealNameAuthView> implements RealNameAuthContract {
    private static final String TAG = "ad";

    /**
     * Rebuilt on every realNameAuth call, so only the latest request's model is kept.
     */
    private RealNameAuthModel model;
    @Override
    public void realNameAuth(Map<String, Object> body) {
        // Skips the request entirely when no view is attached.
        if (!isViewAttached()) {
            return;
        }
        model = new RealNameAuthModel(view);
        model.load(body,new Callbacks.ResultCallback<RealNameAuthenticationRsBean>(){

            @Override
            public void onSuccess(String tag, RealNameAuthenticationRsBean bean) {
                view.hideLoading();
                view.showRealNameAuth(bean);
            }

            @Override
            public void onFailure(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
