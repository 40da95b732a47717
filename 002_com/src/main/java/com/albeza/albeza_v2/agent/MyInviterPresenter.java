/*
 * Fetches one detail object through getApi2().reqTeamNewMyInviterData, using the params map
 * inherited from BaseRequest. complete takes only a callback. It rejects a missing view or
 * callback with IllegalStateException, shows the view's loading indicator, and subscribes through
 * the shared transformer and the error-resume step. The subscription is bound to the view's
 * AutoDispose scope. Whether the request succeeds or fails, the ResultObserver hides the indicator
 * first and then forwards msg, code and the result or time to the callback without changing them.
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
 * Implements DetailCallback144. The request's inputs come entirely from the inherited params, so
 * callers that need other values must set them before calling complete.
 */
public class MyInviterPresenter extends BaseRequest implements ApiCallbacks.DetailCallback144<MyInviterRsBean.DataBean> {
    public MyInviterPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void complete(@NonNull final Callbacks.ListResultCallback<MyInviterRsBean.DataBean> resultCallBack) {
        // The view check must come first, because showLoading and bindAutoDispose below both
        // dereference view.
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Loading is shown only once both checks have passed.
        view.showLoading();
        getApi2().reqTeamNewMyInviterData(params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<MyInviterRsBean.DataBean>(tag) {
                    // Success passes along the server's msg, code, result and time exactly as
                    // ResultObserver delivers them.
                    @Override
                    public void onSuccess(String msg, int code, MyInviterRsBean.DataBean result, int time) {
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
