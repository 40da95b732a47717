/*
 * Submits a withdrawal request built from a caller map and returns the server's DataBean or
 * failure details through a callback. load checks the view and callback, copies the map into the
 * shared params, and posts params via reqCashWithdrawal. A ResultObserver tagged with the
 * inherited tag hides the view's loading indicator and forwards the outcome unchanged.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.CashWithDrawalRsBean;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

/**
 * 提现
 */
public class CashWithdrawalPresenter extends BaseRequest implements ApiCallbacks.CashWithdrawalModel<CashWithDrawalRsBean.DataBean> {

    public CashWithdrawalPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(Map<String, Object> map, @NonNull Callbacks.ListResultCallback<CashWithDrawalRsBean.DataBean> resultCallBack) {
        // Both checks run before params is touched or a request is built, so an
        // IllegalStateException here has no side effects.
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Entries from the map replace same-named entries already in params; earlier keys absent
        // from this map stay and go out with the request.
        params.putAll(map);
        getApi2()
                .reqCashWithdrawal(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<CashWithDrawalRsBean.DataBean>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, CashWithDrawalRsBean.DataBean da, int totalPage) {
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
