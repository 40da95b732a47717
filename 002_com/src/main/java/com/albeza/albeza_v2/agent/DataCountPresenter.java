/*
 * Fetches count data for two scopes that share one response type: complete requests reqMyCountData
 * and fail requests reqTeamCountData, both with the same inherited params. Each method checks the
 * view and callback, shows the loading indicator, and subscribes a ResultObserver bound to the
 * view through bindAutoDispose. After hiding the indicator, the observer forwards the DataBean or
 * failure details to that method's callback. The two methods are independent; neither needs the
 * other to run first, and each can be given its own callback.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.DataCountRsBean;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

/**
 * 我的数据与团队数据
 */
public class DataCountPresenter extends BaseRequest implements ApiCallbacks.DetailCallback172<DataCountRsBean.DataBean> {

    public DataCountPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void complete(@NonNull Callbacks.ListResultCallback<DataCountRsBean.DataBean> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        view.showLoading();
        // This class puts nothing into params, so the request carries only what BaseRequest or
        // other code placed there.
        getApi2()
                .reqMyCountData(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<DataCountRsBean.DataBean>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, DataCountRsBean.DataBean da, int totalPage) {
                        view.hideLoading();
                        resultCallBack.onSuccess(msg, code, da, totalPage);
                    }

                    @Override
                    public void onFailure(String msg, int code, String errorMsg) {
                        view.hideLoading();
                        resultCallBack.onFailure(msg, code, errorMsg);
                    }
                })
        ;
    }

    @Override
    public void fail(@NonNull Callbacks.ListResultCallback<DataCountRsBean.DataBean> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        view.showLoading();
        // Same chain as complete apart from the endpoint, so a change to the forwarding or loading
        // behaviour has to be made in both methods to keep them alike.
        getApi2()
                .reqTeamCountData(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<DataCountRsBean.DataBean>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, DataCountRsBean.DataBean da, int totalPage) {
                        view.hideLoading();
                        resultCallBack.onSuccess(msg, code, da, totalPage);
                    }

                    @Override
                    public void onFailure(String msg, int code, String errorMsg) {
                        view.hideLoading();
                        resultCallBack.onFailure(msg, code, errorMsg);
                    }
                })
        ;
    }
}
