/*
 * Sends the app logout request and reports the result to a callback. load checks the view and the
 * callback, merges the caller's map into the inherited params map and posts that map without
 * showing a loading state. It then forwards the message code with LogoutRsBean, or the failure
 * text.
 */
package com.albeza.albeza_v2.presenter.merchant2;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.LogoutRsBean;

import java.util.Map;

/**
 * APP注销
 */
public class LogoutPresenter extends BaseRequest implements ApiCallbacks.MapResultCallback136<LogoutRsBean> {


    public LogoutPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull final Callbacks.ResultCallback<LogoutRsBean> callback) {
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        // A null callback throws IllegalStateException here, before any request is made.
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        this.params.putAll(params);
        // The subscription is bound through the view's converter, so its callbacks are tied to the
        // view's lifecycle.
        getApi2().reqLogout(this.params).compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<LogoutRsBean>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<LogoutRsBean>(tag) {
                    @Override
                    public void onSuccess(String msgCode, LogoutRsBean rsBean) {
                        callback.onSuccess(msgCode, rsBean);
                    }

                    @Override
                    public void onFailure(String msgCode, String shortMsg) {
                        callback.onFailure(msgCode, shortMsg);
                    }
                });
    }
}
