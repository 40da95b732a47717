/*
 * Merges the caller's map into the request params and posts them through Api2's
 * reqUpdateSettleCard; the JsonHeader reply, or a failure message, goes straight to the callback
 * with the request tag.
 */
package com.albeza.albeza_v2.api2.address;

import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.JsonHeader;

import java.util.Map;

/**
 * Submits the new settlement card (encrypted signed data, type); the reply header says whether the
 * change was accepted for review.
 */
public class HeaderApi extends BaseRequest {

    public HeaderApi(BaseView view) {
        super(view);
    }

    public void requestSubmit(Map<String, Object> map, final Callbacks.ResultCallback<JsonHeader> callback) {
        // Keys from the caller's map overwrite any same keys already in params.
        params.putAll(map);
        getApi2().reqUpdateSettleCard(params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<JsonHeader>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<JsonHeader>(tag) {
                    @Override
                    public void onSuccess(String tag, JsonHeader data) {
                        // Passed on as received; this class reads nothing from the header.
                        callback.onSuccess(tag, data);
                    }

                    @Override
                    public void onFailure(String tag, String message) {
                        // Only the message reaches the callback; no error object is passed on.
                        callback.onFailure(tag, message);
                    }
                });
    }
}
