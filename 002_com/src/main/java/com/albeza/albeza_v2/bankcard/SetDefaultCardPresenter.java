/*
 * Marks a card as the default by putting its id into the inherited params map and calling
 * setDefaultCard on the api2 service, then returns a String result to a ResultCallback. Failures
 * that carry code 200 are still treated as success, so callers get onSuccess for them.
 */
package com.albeza.albeza_v2.bankcard;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

public class SetDefaultCardPresenter extends BaseRequest implements ApiCallbacks.SetDefaultCardRequest<String> {

    public SetDefaultCardPresenter(String tag, BaseView view) {
        super(tag, view);
    }

    /**
     * A null callback throws IllegalStateException before the id is stored. A later call replaces
     * the previous id under the same key.
     */
    @Override
    public void load(@NonNull String id, Callbacks.ResultCallback<String> resultCallback) {
        if (resultCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        params.put("id", id);
        getApi2().setDefaultCard(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onSuccess(String msg, int code, String bean, int page) {
                        resultCallback.onSuccess(msg, bean);
                    }
                    @Override
                    public void onFailure(String msg, int code, String throwable) {
                        // code 为 200 时仍按成功处理
                        if (code==200){
                            // Example: onFailure(msg, 200, "done") becomes onSuccess(msg, "done"),
                            // and any other code, such as 400, reaches onFailure.
                            resultCallback.onSuccess(msg, throwable);
                        }else {
                            resultCallback.onFailure(msg, throwable);
                        }

                    }
                });
    }
}
