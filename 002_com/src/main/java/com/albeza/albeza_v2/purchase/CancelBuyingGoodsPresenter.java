/*
 * Sends a cancel request for the buying goods named by id and reports the outcome through a
 * ResultCallback of String. Unlike the other single-result presenters, it reroutes a failure that
 * carries status 200 to the success callback.
 */
package com.albeza.albeza_v2.purchase;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

public class CancelBuyingGoodsPresenter extends BaseRequest implements ApiCallbacks.KeyedResultCallback215<String> {
    public CancelBuyingGoodsPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(String id, final Callbacks.ResultCallback<String> resultCallback) {
        if (view == null) throw new IllegalStateException("=== reqAccDetail view is null===");
        if (resultCallback == null) throw new IllegalStateException("=== resultCallBack is null===");

        getApi2().reqCancelBuyingGoods(id, params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<String>(tag) {
                    @Override
                    public void onSuccess(String topCode, int status, String data, int page) {
                        resultCallback.onSuccess(topCode, data);
                    }

                    @Override
                    public void onFailure(String topCode, int status, String data) {
                        // a 200 status reported as failure is still treated as success
                        if (status == 200) {
                            resultCallback.onSuccess(topCode, data);
                        } else {
                            resultCallback.onFailure(topCode, data);
                        }
                    }
                });
    }
}
