/*
 * Submits merchant information with reqMerchantMerInfoAdd, built from params after the caller's
 * map is merged in. It returns the MerchantMerInfoAddInfo result or the failure message through
 * the ResultCallback. The presenter does no validation of the values it sends.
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
import com.albeza.albeza_v2.bean.MerchantMerInfoAddInfo;

import java.util.Map;

public class MerInfoAddPresenter extends BaseRequest implements ApiCallbacks.MerInfoAddRequest<MerchantMerInfoAddInfo> {

    public MerInfoAddPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> map, @NonNull Callbacks.ResultCallback<MerchantMerInfoAddInfo> callback) {
        // Neither the view nor the callback may be null, and both are checked before anything is
        // sent.
        if (view == null) throw new IllegalStateException("=== reqAccDetail mView is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        // Repeated keys take map's values, and keys only in params stay and are sent as well.
        params.putAll(map);
        getApi2().reqMerchantMerInfoAdd(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<MerchantMerInfoAddInfo>(tag) {
                    @Override
                    public void onSuccess(String tag, MerchantMerInfoAddInfo info) {
                        callback.onSuccess(tag, info);
                    }

                    @Override
                    public void onFailure(String tag, String msg) {
                        callback.onFailure(tag, msg);
                    }
                });

    }
}
