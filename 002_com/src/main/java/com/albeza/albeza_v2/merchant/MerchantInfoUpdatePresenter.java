/*
 * Submits a merchant information update from a caller's map and reports the result through a
 * ResultCallback. load checks its inputs, merges the map into the inherited params and sends the
 * merged field to reqMerchantUpdateMerInfo. A tagged SimpleResultObserver passes the description
 * and data, or the error code and description, straight to the caller. No loading state is changed
 * here.
 */
package com.albeza.albeza_v2.merchant;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks.MapResultCallback026;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.MerchantUpdateMerInfo;

import java.util.Map;

public class MerchantInfoUpdatePresenter extends BaseRequest implements MapResultCallback026<MerchantUpdateMerInfo> {
    public MerchantInfoUpdatePresenter(BaseView mView) {
        super(mView);
    }
    @Override
    public void load(Map<String, Object> params, @NonNull ResultCallback<MerchantUpdateMerInfo> resultCallBack) {
        if (view == null) {
            throw new IllegalStateException("=== reqAccDetail mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        this.params.putAll(params);
        // Because the merged field is sent, keys from previous calls that this map does not
        // overwrite are submitted again with this update.
        getApi2().reqMerchantUpdateMerInfo(this.params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<MerchantUpdateMerInfo>(tag) {
                    // The reply object is handed on unchanged, and the caller decides what the
                    // update result means.
                    @Override
                    public void onSuccess(String desc, MerchantUpdateMerInfo data) {
                        resultCallBack.onSuccess(desc, data);

                    }

                    @Override
                    public void onFailure(String errCode, String desc) {
                        resultCallBack.onFailure(errCode, desc);

                    }
                });
    }
}
