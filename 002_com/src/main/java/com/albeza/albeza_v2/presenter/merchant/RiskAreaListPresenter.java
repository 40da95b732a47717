/*
 * Loads a risk area list through reqMerchantRiskAreaList using only the current params, since
 * complete takes no map. The result has the same ListNposAddressInfo type used by the area list
 * presenter. It is built from a boolean flag with no view, so the subscription is not bound to any
 * view lifecycle.
 */
package com.albeza.albeza_v2.presenter.merchant;

import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.ListNposAddressInfo;

public class RiskAreaListPresenter extends BaseRequest implements ApiCallbacks.RiskAreaListRequest<ListNposAddressInfo> {

    public RiskAreaListPresenter(boolean isCompactTag) {
        super(isCompactTag);
    }

    @Override
    public void complete(Callbacks.ResultCallback<ListNposAddressInfo> callback) {
        // The callback is the only precondition, and a null throws before the request goes out.
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        // params is sent as it stands, and this class never writes to it.
        getApi2().reqMerchantRiskAreaList(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .subscribe(new SimpleResultObserver<ListNposAddressInfo>(tag) {
                    @Override
                    public void onSuccess(String tag, ListNposAddressInfo info) {
                        callback.onSuccess(tag, info);
                    }

                    @Override
                    public void onFailure(String tag, String msg) {
                        callback.onFailure(tag, msg);
                    }
                });

    }
}
