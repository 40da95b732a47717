/*
 * Fetches one detail object through getApi2().reqTotalPerformance, using the params map inherited
 * from BaseRequest. complete takes only a callback. It rejects a missing view or callback with
 * IllegalStateException, shows the loading indicator, and subscribes through the shared
 * transformer and the error-resume step. The subscription is bound to the view's AutoDispose
 * scope. The ResultObserver is created with the inherited tag, which the second constructor can
 * set. Both branches hide the indicator and then forward msg, code and the result or time
 * unchanged.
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
import com.albeza.albeza_v2.bean.TotalPerformanceRsBean;

/**
 * Implements DetailCallback153. The request's inputs come entirely from the inherited params, so
 * their contents must be set before complete is called.
 */
public class TotalPerformancePresenter extends BaseRequest implements ApiCallbacks.DetailCallback153<TotalPerformanceRsBean.DataBean> {
    public TotalPerformancePresenter(BaseView mView) {
        super(mView);
    }

    /**
     * Passes a caller-chosen tag to BaseRequest. The tag reaches ResultObserver and tells this
     * instance's requests apart from others.
     */
    public TotalPerformancePresenter(String tag, BaseView mView) {
        super(tag, mView);
    }

    @Override
    public void complete(@NonNull final Callbacks.ListResultCallback<TotalPerformanceRsBean.DataBean> resultCallBack) {
        // Both guards throw before any network or view call, so a failed check has no side
        // effects.
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Each call shows the indicator once, and exactly one of the two observer methods hides
        // it.
        view.showLoading();
        getApi2().reqTotalPerformance(params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<TotalPerformanceRsBean.DataBean>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, TotalPerformanceRsBean.DataBean result, int time) {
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
