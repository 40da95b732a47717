/*
 * Sends reqIntegralPayOrder with the caller's params and reports a String through a
 * ResultCallback. After the view and callback checks, the params are merged into the inherited map
 * and the request runs through the shared Rx chain. A failure whose code is 200 is turned into a
 * success.
 */
package com.albeza.albeza_v2.pay;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

public class IntegralPayRequest extends BaseRequest implements ApiCallbacks.MapResultCallback189<String> {

    public IntegralPayRequest(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, final Callbacks.ResultCallback<String> callback) {
        // The view check must come first, since bindAutoDispose below is called on view.
        if (view==null) throw new IllegalStateException("=== reqAccDetail view is null===");
        if (callback==null) throw new IllegalStateException("=== resultCallBack is null===");

        // this.params keeps these entries, so they carry over into later load calls on this
        // instance.
        this.params.putAll(params);
        getApi().reqIntegralPayOrder(params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<String>(tag) {
                    @Override
                    public void onSuccess(String tag, int pageSize, String obj, int totalCount) {
                        // Only the payload is forwarded, and the observer's paging values are
                        // discarded.
                        callback.onSuccess(tag, obj);
                    }

                    @Override
                    public void onFailure(String tag, int pageNumber, String errorMsg) {
                        // a 200 code on this path still carries the message as the result
                        if (pageNumber==200) {
                            callback.onSuccess(tag, errorMsg);
                        } else {
                            // For any code other than 200, for example 400, the message is
                            // reported as a failure.
                            callback.onFailure(tag, errorMsg);
                        }
                    }
                });
    }
}
