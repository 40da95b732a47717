/*
 * Submits a deliver-goods request and reports the result to a success/failure callback that takes
 * only a message and a string. load validates the view and callback, merges the parameters into
 * the inherited params field and subscribes to the API call bound to the view. The observer maps
 * each reply onto the callback and drops the code and promptType.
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

public class DeliverGoodsPresenter extends BaseRequest implements ApiCallbacks.MapResultCallback208<String> {

    public DeliverGoodsPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void load(Map<String, Object> params, Callbacks.ResultCallback<String> resultCallback) {
        if (view == null) throw new IllegalStateException("=== reqAccDetail view is null===");
        if (resultCallback == null) throw new IllegalStateException("=== resultCallBack is null===");
        this.params.putAll(params);
        getApi2().reqDeliverGoods(params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<String >(tag) {
                    @Override
                    public void onSuccess(String msg, int code, String data, int promptType) {
                        resultCallback.onSuccess(msg, data);
                    }

                    @Override
                    public void onFailure(String msg, int code, String errorMsg) {
                        // A failure that still carries code 200 is reported as success, with
                        // errorMsg as the data: code 200 gives onSuccess(msg, errorMsg), while
                        // code 500 gives onFailure(msg, errorMsg).
                        if(code == 200){
                            resultCallback.onSuccess(msg, errorMsg);
                        } else
                            resultCallback.onFailure(msg, errorMsg);
                    }
                });
    }
}
