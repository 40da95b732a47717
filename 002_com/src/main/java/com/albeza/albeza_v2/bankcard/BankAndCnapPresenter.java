/*
 * Sends an account number and city name to the bank-and-CNAP endpoint of the api2 service and
 * hands the returned list of SubBankInfo.DataBean entries to the caller's ResultCallback. load
 * fills the params map inherited from BaseRequest, builds the Rx chain with a scheduler
 * transformer, error resume and view-bound disposal, and then subscribes. The ResultObserver drops
 * the code and page values and forwards only the message and the data.
 */
package com.albeza.albeza_v2.bankcard;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.SubBankInfo;

import java.util.List;

public class BankAndCnapPresenter extends BaseRequest implements ApiCallbacks.BankAndCnapRequest<List<SubBankInfo.DataBean>> {

    public BankAndCnapPresenter(String tag, BaseView view) {
        super(tag, view);
    }

    /**
     * A null callback throws IllegalStateException before any request is made. The view is used
     * without a check, so it must be non-null because bindAutoDispose is called on it.
     */
    @Override
    public void load(@NonNull String accountNo, @NonNull String cityName, Callbacks.ResultCallback<List<SubBankInfo.DataBean>> resultCallback) {
        if (resultCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        params.put("accountNo", accountNo);
        params.put("cityName", cityName);
        getApi2().reqBankAndCnap(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<SubBankInfo.DataBean>>() {
                    @Override
                    public void onSuccess(String msg, int code, List<SubBankInfo.DataBean> bean, int page) {
                        resultCallback.onSuccess(msg, bean);
                    }
                    @Override
                    public void onFailure(String msg, int code, String throwable) {
                        resultCallback.onFailure(msg, throwable);
                    }
                });
    }

}
