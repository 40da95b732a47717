/*
 * Loads one page of strings for a buying order through reqListPurchaseOrderSn and passes the list,
 * or the failure text, to a ResultCallback. It holds no view, so the only precondition is a
 * non-null callback.
 */
package com.albeza.albeza_v2.purchase;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;

public class PurchaseOrderSnListPresenter extends BaseRequest implements ApiCallbacks.PagedResultCallback210<List<String>> {
    /**
     * The constructor takes a boolean for BaseRequest instead of a view, and load never touches
     * view.
     */
    public PurchaseOrderSnListPresenter(boolean isTransmission) {
        super(isTransmission);
    }

    @Override
    public void load(String buyingOrderId, int startPage, int pageSize, final Callbacks.ResultCallback<List<String>> resultCallback) {
        // There is no view check here, because the chain below has no bindAutoDispose step.
        if (resultCallback == null) throw new IllegalStateException("=== resultCallBack is null===");
        getApi2().reqListPurchaseOrderSn(buyingOrderId, startPage, pageSize, this.params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .subscribe(new ResultObserver<List<String>>(tag) {
                    @Override
                    public void onSuccess(String topCode, int status, List<String> data, int page) {
                        // Although the request is paged, the reported page is dropped, so callers
                        // receive only the code and the list.
                        resultCallback.onSuccess(topCode, data);
                    }

                    @Override
                    public void onFailure(String topCode, int status, String data) {
                        resultCallback.onFailure(topCode, data);
                    }
                });
    }
}
