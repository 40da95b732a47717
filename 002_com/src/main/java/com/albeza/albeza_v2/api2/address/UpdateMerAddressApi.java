/*
 * Puts the merchant number and the full address into the request params and posts them through
 * Api2's reqUpdateMerAddress, handing the UpdateMerAddress reply, or the failure message, to the
 * callback with the request tag.
 */
package com.albeza.albeza_v2.api2.address;

import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.UpdateMerAddress;

/**
 * Submits a new business address for a merchant.
 */
public class UpdateMerAddressApi extends BaseRequest {

    public UpdateMerAddressApi(BaseView view) {
        super(view);
    }

    /**
     * id is the merchant number; neither argument is checked here, so whatever the caller passes
     * is sent.
     */
    public void requestUpdate(String id, String addressAll, final Callbacks.ResultCallback<UpdateMerAddress> callback) {
        // The request names this field merchantNo, so the id goes under that key; put replaces any
        // earlier merchantNo in params.
        params.put("merchantNo", id);
        // region and detail joined by "-"
        params.put("address", addressAll);
        getApi2().reqUpdateMerAddress(params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<UpdateMerAddress>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<UpdateMerAddress>(tag) {
                    @Override
                    public void onSuccess(String tag, UpdateMerAddress data) {
                        callback.onSuccess(tag, data);
                    }

                    @Override
                    public void onFailure(String tag, String message) {
                        // The failure message passes through unchanged, without its code or cause.
                        callback.onFailure(tag, message);
                    }
                });
    }
}
