/*
 * Fetches invite-performance details for a caller-supplied parameter map and delivers the single
 * data object to a callback. load merges the caller's entries into the params map kept by
 * BaseRequest, shows loading and sends that merged map. On either outcome it hides loading, then
 * forwards the observer's arguments unchanged.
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
import com.albeza.albeza_v2.bean.InvitePerformanceRsBean;

import java.util.Map;

/**
 * 邀请业绩
 */

public class InvitePerformancePresenter extends BaseRequest implements
        ApiCallbacks.MapDetailCallback170<InvitePerformanceRsBean.DataBean> {

    public InvitePerformancePresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull Callbacks.ListResultCallback<InvitePerformanceRsBean.DataBean> callback) {
        // The view is needed for showLoading and bindAutoDispose, and the callback receives the
        // result, so both are checked before any side effect.
        if (null == this.view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == callback) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // putAll adds to the shared map instead of replacing it, so keys from earlier calls on
        // this instance stay. For example, a first call with {a=1} and a second with {b=2} sends
        // both a and b, and a repeated key takes the newer value.
        this.params.putAll(params);
        this.view.showLoading();
        // Upstream errors go to ErrorResumeFunction for a replacement stream. The subscription's
        // lifetime is bound to the scope returned by the view's bindAutoDispose.
        this.getApi2().reqInvitePerformanceData(this.params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(this.view.bindAutoDispose())
                .subscribe(new ResultObserver<InvitePerformanceRsBean.DataBean>(this.tag) {
                    @Override
                    public void onSuccess(String tag, int code, InvitePerformanceRsBean.DataBean data, int result) {
                        // Each path hides loading first so that it pairs with the showLoading call
                        // above.
                        view.hideLoading();
                        callback.onSuccess(tag, code, data, result);
                    }

                    @Override
                    public void onFailure(String tag, int code, String msg) {
                        view.hideLoading();
                        callback.onFailure(tag, code, msg);
                    }
                });
    }

}
