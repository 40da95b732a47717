/*
 * Requests the balance-type data for a given key and hands the single DataBean result, or the
 * failure details, to a caller-supplied callback. load checks that the view and callback exist,
 * then builds an Rx chain from getApi2().reqBalanceType using the key and the params map held by
 * BaseRequest. It subscribes a ResultObserver that hides the view's loading indicator before
 * forwarding each outcome.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.BalanceTypeRsBean;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

/**
 * 余额类型接口
 */
public class BalanceTypePresenter extends BaseRequest implements ApiCallbacks.BalanceTypeModel<BalanceTypeRsBean.DataBean> {

    public BalanceTypePresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(String key, @NonNull Callbacks.ListResultCallback<BalanceTypeRsBean.DataBean> resultCallBack) {
        // The view is dereferenced later for the auto-dispose binding and in both observer
        // callbacks, so a missing view fails here with IllegalStateException before any request
        // starts.
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        getApi2()
                .reqBalanceType(key, params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<BalanceTypeRsBean.DataBean>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, BalanceTypeRsBean.DataBean da, int totalPage) {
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
