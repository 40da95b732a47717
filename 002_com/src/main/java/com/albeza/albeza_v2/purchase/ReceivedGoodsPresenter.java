/*
 * Sends a received-goods request for a buying order and passes the String result, or the failure
 * text, to a ResultCallback, with the subscription bound to the view.
 */
package com.albeza.albeza_v2.purchase;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

public class ReceivedGoodsPresenter extends BaseRequest implements ApiCallbacks.KeyedResultCallback217<String> {
    public ReceivedGoodsPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(String buyingOrderId, final Callbacks.ResultCallback<String> resultCallback) {
        if (view == null) throw new IllegalStateException("=== reqAccDetail view is null===");
        if (resultCallback == null) throw new IllegalStateException("=== resultCallBack is null===");

        getApi2().reqReceivedGoods(buyingOrderId, params)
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
                        // Unlike the cancel presenter, every failure goes to onFailure, status 200
                        // included.
                        resultCallback.onFailure(topCode, data);
                    }
                });
    }
}
