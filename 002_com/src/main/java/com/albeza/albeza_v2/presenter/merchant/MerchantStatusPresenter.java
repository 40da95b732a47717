/*
 * Requests merchant status with reqMerchantGetMerStatus and relays the MerchantGetMerStatusInfo
 * bean or the failure message to the ResultCallback. Unlike the other presenters here, the request
 * takes the caller's map directly. The entries are still merged into params as well.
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
import com.albeza.albeza_v2.bean.MerchantGetMerStatusInfo;

import java.util.Map;

public class MerchantStatusPresenter extends BaseRequest implements ApiCallbacks.MapResultCallback029<MerchantGetMerStatusInfo> {

    public MerchantStatusPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> map, @NonNull Callbacks.ResultCallback<MerchantGetMerStatusInfo> callback) {
        // Both nulls are rejected with IllegalStateException before the merge or the request.
        if (view == null) throw new IllegalStateException("=== reqAccDetail mView is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        params.putAll(map);
        // Only map's entries go with this call. Entries that params held beforehand are not passed
        // to this request.
        getApi2().reqMerchantGetMerStatus(map)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<MerchantGetMerStatusInfo>(tag) {
                    @Override
                    public void onSuccess(String tag, MerchantGetMerStatusInfo info) {
                        callback.onSuccess(tag, info);
                    }

                    @Override
                    public void onFailure(String tag, String msg) {
                        callback.onFailure(tag, msg);
                    }
                });

    }
}
