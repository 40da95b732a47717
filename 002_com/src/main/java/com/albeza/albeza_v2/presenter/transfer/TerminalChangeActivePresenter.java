/*
 * Sends a terminal change-activation request and reports a string result to a callback. load
 * checks the view and the callback, merges the caller's map into the inherited params map and
 * sends the caller's map without showing loading. It maps observer results to the callback and
 * treats some failures as success.
 */
package com.albeza.albeza_v2.presenter.transfer;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

public class TerminalChangeActivePresenter extends BaseRequest implements ApiCallbacks.MapResultCallback002<String> {


    public TerminalChangeActivePresenter(BaseView view) {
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
        this.getApi2().reqTerminalChangeActive(params).compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<String>(tag) {
                    // On success only the first string and the message reach the callback;
                    // secuType and time are dropped.
                    @Override
                    public void onSuccess(String appurl, int secuType, String msg, int time) {
                        callback.onSuccess(appurl,  msg);
                    }

                    @Override
                    public void onFailure(String shortMsg, int status, String longMsg) {
                        // A failure carrying status 200 is passed to onSuccess. For example,
                        // status 200 with texts "A" and "B" gives onSuccess("A", "B"), while
                        // status 500 gives onFailure("A", "B").
                        if(status == 200){
                            callback.onSuccess(shortMsg,  longMsg);
                        }else {
                            callback.onFailure(shortMsg, longMsg);
                        }
                    }
                });
    }
}
