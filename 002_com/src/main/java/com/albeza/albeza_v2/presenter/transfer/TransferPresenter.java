/*
 * Sends a transfer request and reports a string result to a callback. load checks the view and the
 * callback, merges the caller's map into the inherited params map and sends the caller's map
 * without showing loading. It uses BaseObserver, whose callbacks also carry a data string that is
 * ignored here.
 */
package com.albeza.albeza_v2.presenter.transfer;

import com.albeza.common.lib.mvp.rx.observer.BaseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

public class TransferPresenter extends BaseRequest implements ApiCallbacks.MapResultCallback001<String> {


    public TransferPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, final Callbacks.ResultCallback<String> callback) {
        if (view == null) {
            throw new IllegalStateException("=== reqAccDetail mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        this.params.putAll(params);
        this.getApi2().reqTransfer(params).compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new BaseObserver<String>(tag) {
                    @Override
                    public void onSuccess(String appurl,  int secuType, String msg, String data, int time) {
                        // Only the first string and msg reach the callback; secuType, data and
                        // time are dropped.
                        callback.onSuccess(appurl,  msg);
                    }

                    @Override
                    public void onFailure(String shortMsg,  int status, String longMsg, String data, int secuType) {
                        // Status 200 on the failure path still counts as success. For example,
                        // status 200 with "A" and "B" calls onSuccess("A", "B"), and any other
                        // status calls onFailure with the same two texts.
                        if(status == 200){
                            callback.onSuccess(shortMsg,  longMsg);
                        }else {
                            callback.onFailure(shortMsg, longMsg);
                        }
                    }
                });
    }
}
