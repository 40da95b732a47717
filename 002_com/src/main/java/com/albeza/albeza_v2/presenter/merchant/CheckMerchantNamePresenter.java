/*
 * Checks a merchant name by calling reqMerchantCheckMerName with params after the caller's map is
 * merged in. The CheckMerchantNameInfo bean or the failure message is handed on untouched to the
 * ResultCallback. The presenter keeps no state of its own beyond what BaseRequest holds.
 */
package com.albeza.albeza_v2.presenter.merchant;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.CheckMerchantNameInfo;

import java.util.Map;

public class CheckMerchantNamePresenter extends BaseRequest implements ApiCallbacks.CheckMerNameRequest<CheckMerchantNameInfo> {

    public CheckMerchantNamePresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> map, @NonNull Callbacks.ResultCallback<CheckMerchantNameInfo> callback) {
        // The view must be present because the chain calls view.bindAutoDispose(). A null callback
        // would otherwise fail only when a result arrived, so it is rejected here first.
        if (view == null) throw new IllegalStateException("=== reqAccDetail mView is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        // A key in map replaces the same key already in params.
        params.putAll(map);
        getApi2().reqMerchantCheckMerName(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<CheckMerchantNameInfo>(tag) {
                    @Override
                    public void onSuccess(String tag, CheckMerchantNameInfo info) {
                        callback.onSuccess(tag, info);
                    }

                    @Override
                    public void onFailure(String tag, String msg) {
                        callback.onFailure(tag, msg);
                    }
                });

    }
}
