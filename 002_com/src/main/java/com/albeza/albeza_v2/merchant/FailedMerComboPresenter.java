/*
 * Requests the failed merchant combo information for a caller's map and reports it through a
 * ResultCallback. load checks the view and the callback, merges the map into the inherited params
 * and sends the merged field to reqMerchantFialMerCombo. A SimpleResultObserver built from the
 * inherited tag forwards its two values on success or failure. No loading indicator is touched.
 */
package com.albeza.albeza_v2.merchant;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks.MapResultCallback027;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.FialMerComboInfo;

import java.util.Map;

public class FailedMerComboPresenter extends BaseRequest implements MapResultCallback027<FialMerComboInfo> {
    public FailedMerComboPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull ResultCallback<FialMerComboInfo> resultCallBack) {
        if (view == null) {
            // The view is needed for bindAutoDispose, so the call fails before building the
            // request if there is none.
            throw new IllegalStateException("=== reqAccDetail mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        this.params.putAll(params);
        // The merged field is sent, so any key left by an earlier call stays in the request unless
        // this call's map replaces it.
        getApi2().reqMerchantFialMerCombo(this.params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<FialMerComboInfo>(tag) {
                    @Override
                    public void onSuccess(String desc, FialMerComboInfo data) {
                        resultCallBack.onSuccess(desc, data);
                    }

                    @Override
                    public void onFailure(String errCode, String desc) {
                        resultCallBack.onFailure(errCode, desc);
                    }
                });
    }
}
