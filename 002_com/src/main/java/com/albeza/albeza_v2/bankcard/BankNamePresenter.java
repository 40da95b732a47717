/*
 * Looks up a bank name by sending accountNo and cityName through the api2 reqBankName call, and
 * returns the resulting String to a ResultCallback. It writes the params into the inherited map,
 * composes the Rx chain and binds it to the view. The observer forwards only the message and the
 * result.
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

public class BankNamePresenter extends BaseRequest implements ApiCallbacks.BankNameRequest<String> {

    public BankNamePresenter(String tag, BaseView view) {
        super(tag, view);
    }

    /**
     * A null callback throws IllegalStateException before params are touched. Repeated calls
     * overwrite the same two keys in the map.
     */
    @Override
    public void load(@NonNull String accountNo, @NonNull String cityName, Callbacks.ResultCallback<String> resultCallback) {
        if (resultCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        params.put("accountNo", accountNo);
        params.put("cityName", cityName);
        getApi2().reqBankName(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onSuccess(String msg, int code, String bean, int page) {
                        resultCallback.onSuccess(msg, bean);
                    }
                    @Override
                    public void onFailure(String msg, int code, String throwable) {
                        resultCallback.onFailure(msg, throwable);
                    }
                });
    }

}
