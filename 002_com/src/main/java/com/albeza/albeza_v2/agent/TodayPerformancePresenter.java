/*
 * Loads a detail object through getApi2().reqTodayPerformance, using a kqy string and a parameter
 * map supplied by the caller. load checks that the view and the callback are present, shows the
 * loading indicator, and subscribes through the shared transformer and the error-resume step. The
 * subscription is bound to the view's AutoDispose scope. The ResultObserver uses the inherited
 * tag, which the second constructor lets the caller set. It hides the indicator in both branches
 * before forwarding the arguments. The inherited params map is not part of this request.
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
import com.albeza.albeza_v2.bean.TodayPerformanceRsBean;

import java.util.Map;

/**
 * Implements KeyedDetailCallback070. It has two constructors that differ only in whether a tag is
 * passed up to BaseRequest.
 */
public class TodayPerformancePresenter extends BaseRequest implements ApiCallbacks.KeyedDetailCallback070<TodayPerformanceRsBean.DataBean> {
    public TodayPerformancePresenter(BaseView mView) {
        super(mView);
    }

    /**
     * Passes the given tag to BaseRequest. That tag is later handed to ResultObserver, so it
     * labels each request made through this instance.
     */
    public TodayPerformancePresenter(String tag, BaseView mView) {
        super(tag, mView);
    }

    @Override
    public void load(String kqy, Map<String, Object> param, @NonNull final Callbacks.ListResultCallback<TodayPerformanceRsBean.DataBean> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The indicator is shown after validation, so an IllegalStateException never leaves it
        // visible.
        view.showLoading();
        getApi2().reqTodayPerformance(kqy, param)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<TodayPerformanceRsBean.DataBean>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, TodayPerformanceRsBean.DataBean result, int time) {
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
