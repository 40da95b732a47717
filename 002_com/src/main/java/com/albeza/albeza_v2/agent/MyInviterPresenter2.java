/*
 * Fetches data for the current user's inviter with no caller input and passes it to a callback,
 * with the view's loading indicator shown while it runs. complete validates the view and the
 * callback, shows loading and sends BaseRequest's params map through the shared Rx chain. Success
 * and failure each hide loading first, then forward the observer's arguments unchanged.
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
import com.albeza.albeza_v2.bean.MyInviterRsBean;

/**
 * 我的邀请人
 */

public class MyInviterPresenter2 extends BaseRequest implements ApiCallbacks.DetailCallback159<MyInviterRsBean.DataBean> {

    public MyInviterPresenter2(BaseView view) {
        super(view);
    }

    /**
     * No parameters are accepted, so this.params is sent exactly as BaseRequest holds it.
     */
    @Override
    public void complete(@NonNull Callbacks.ListResultCallback<MyInviterRsBean.DataBean> callback) {
        // Both checks precede showLoading, so a null view or callback throws without leaving the
        // indicator on.
        if (null == this.view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == callback) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        this.view.showLoading();
        // Upstream errors are routed to ErrorResumeFunction. After bindAutoDispose disposes the
        // subscription, neither callback below fires.
        this.getApi2().reqMyInviterData(this.params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(this.view.bindAutoDispose())
                .subscribe(new ResultObserver<MyInviterRsBean.DataBean>(this.tag) {
                    @Override
                    public void onSuccess(String tag, int code, MyInviterRsBean.DataBean dataBean, int result) {
                        // Loading is hidden before the callback so it is cleared even if the
                        // callback throws.
                        MyInviterPresenter2.this.view.hideLoading();
                        callback.onSuccess(tag, code, dataBean, result);
                    }

                    @Override
                    public void onFailure(String tag, int code, String msg) {
                        MyInviterPresenter2.this.view.hideLoading();
                        callback.onFailure(tag, code, msg);
                    }
                });
    }

}
