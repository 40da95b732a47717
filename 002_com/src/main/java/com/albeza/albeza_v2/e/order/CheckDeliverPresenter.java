/*
 * Sends a check-deliver request built from the caller's parameter map and relays the reply to a
 * list-result callback. load checks its inputs and merges the parameters into the inherited params
 * field. It then runs the API observable through the shared transformer and error-resume function,
 * binds it to the view through AutoDispose and hands the outcome to the callback.
 */
package com.albeza.albeza_v2.e.order;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

public class CheckDeliverPresenter extends BaseRequest implements ApiCallbacks.MapDetailCallback209<String> {

    public CheckDeliverPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void load(Map<String, Object> params, Callbacks.ListResultCallback<String> resultCallback) {
        // Both checks throw before any request, because the stream is bound through view and
        // results go only to resultCallback.
        if (view == null) throw new IllegalStateException("=== reqAccDetail view is null===");
        if (resultCallback == null) throw new IllegalStateException("=== resultCallBack is null===");
        // Merging keeps entries from earlier calls in the field and overwrites matching keys; the
        // request below is built from the argument map, not from the merged field.
        this.params.putAll(params);
        getApi2().reqCheckDeliver(params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<String  >(tag) {
                    @Override
                    public void onSuccess(String msg, int code, String data, int promptType) {
                        // Code and promptType pass through unchanged, so the callback decides how
                        // to react to them.
                        resultCallback.onSuccess(msg, code, data, promptType);
                    }

                    @Override
                    public void onFailure(String msg, int code, String errorMsg) {
                        resultCallback.onFailure(msg, code, errorMsg);
                    }
                });
    }
}
