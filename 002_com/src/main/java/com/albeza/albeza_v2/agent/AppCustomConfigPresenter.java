/*
 * Sends one request through getApi2().reqAppCustomConfigData with the params map inherited from
 * BaseRequest, and passes the outcome to a callback the caller supplies. complete first checks
 * that the view and the callback are present. It then builds an RxJava chain: a shared
 * transformer, an error-resume step, and a binding to the view's AutoDispose scope. A
 * ResultObserver created with the inherited tag routes the response to onSuccess or onFailure.
 * Each branch hides the view's loading indicator and then forwards the same arguments unchanged.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.AppCustomConfigRsBean;

/**
 * Implements the DetailCallback066 contract and keeps no fields of its own. view, params and tag
 * all come from BaseRequest.
 */
public class AppCustomConfigPresenter extends BaseRequest implements ApiCallbacks.DetailCallback066<AppCustomConfigRsBean.DataBean> {
    public AppCustomConfigPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void complete(@NonNull final Callbacks.ListResultCallback<AppCustomConfigRsBean.DataBean> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // as(view.bindAutoDispose()) ties the subscription to the view's lifecycle, so a response
        // that arrives after disposal reaches neither observer method.
        getApi2().reqAppCustomConfigData(params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<AppCustomConfigRsBean.DataBean>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, AppCustomConfigRsBean.DataBean result, int time) {
                        // The indicator is hidden before the caller's callback runs, so a callback
                        // that starts new loading is not immediately undone.
                        view.hideLoading();
                        resultCallBack.onSuccess(msg, code, result, time);
                    }

                    @Override
                    public void onFailure(String msg, int code, String time) {
                        view.hideLoading();
                        resultCallBack.onFailure(msg, code, time);
                    }
                });
    }
}
