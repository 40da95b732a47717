/*
 * Posts the caller's map, merged into the request params, through Api2's reqMarketInfo's sibling
 * reqMerAddress, and passes the MerAddress reply, or the failure message, unchanged to the
 * callback with the request tag.
 */
package com.albeza.albeza_v2.api2.address;

import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.MerAddress;

import java.util.Map;

/**
 * Loads the merchant's business address (merchantNo).
 */
public class MerAddressApi extends BaseRequest {

    public MerAddressApi(BaseView view) {
        super(view);
    }

    /**
     * The map is expected to carry merchantNo; nothing here checks that it does.
     */
    public void requestAddress(Map<String, Object> map, final Callbacks.ResultCallback<MerAddress> callback) {
        // putAll lets the caller's keys overwrite same-named keys already in params.
        params.putAll(map);
        getApi2().reqMerAddress(params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<MerAddress>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<MerAddress>(tag) {
                    @Override
                    public void onSuccess(String tag, MerAddress data) {
                        callback.onSuccess(tag, data);
                    }

                    @Override
                    public void onFailure(String tag, String message) {
                        // The callback gets the message only, not the error behind it.
                        callback.onFailure(tag, message);
                    }
                });
    }
}
