/*
 * Fetches terminal binding information for a merchant from a caller's map and reports it through a
 * ResultCallback. load checks its inputs, merges the map into the inherited params and sends that
 * merged field to reqMerchantBoundTerminal. A tagged SimpleResultObserver's two-argument callbacks
 * map directly onto the caller's. No loading state is shown or hidden, so the view is used only
 * for bindAutoDispose.
 */
package com.albeza.albeza_v2.merchant;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks.MapResultCallback024;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.BoundTerminalInfo;

import java.util.Map;

public class BoundTerminalPresenter extends BaseRequest implements MapResultCallback024<BoundTerminalInfo> {
    public BoundTerminalPresenter(BaseView mView) {
        super(mView);
    }
    @Override
    public void load(Map<String, Object> params, @NonNull ResultCallback<BoundTerminalInfo> resultCallBack) {
        if (view == null) {
            throw new IllegalStateException("=== reqAccDetail mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // putAll adds or replaces keys and removes none, and the merged field is what is sent, so
        // earlier keys also travel with this request.
        this.params.putAll(params);
        getApi2().reqMerchantBoundTerminal(this.params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<BoundTerminalInfo>(tag) {
                    @Override
                    public void onSuccess(String desc, BoundTerminalInfo data) {
                        // The description and data arrive exactly as the observer delivers them.
                        resultCallBack.onSuccess(desc, data);
                    }

                    @Override
                    public void onFailure(String errCode, String desc) {
                        resultCallBack.onFailure(errCode, desc);
                    }
                });
    }

}
