/*
 * Requests the details of one purchase order by its buying order id and gives the DataBean with
 * the top code, or the failure text, to a ResultCallback, with the subscription bound to the
 * supplied view.
 */
package com.albeza.albeza_v2.purchase;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.PurchaseOrdeDetailsInfo;

public class PurchaseOrderDetailsPresenter extends BaseRequest implements ApiCallbacks.KeyedResultCallback216<PurchaseOrdeDetailsInfo.DataBean> {
    public PurchaseOrderDetailsPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(String buyingOrderId, final Callbacks.ResultCallback<PurchaseOrdeDetailsInfo.DataBean> resultCallback) {
        // The view check must come first, because view.bindAutoDispose is called further down the
        // chain.
        if (view == null) throw new IllegalStateException("=== reqAccDetail view is null===");
        if (resultCallback == null) throw new IllegalStateException("=== resultCallBack is null===");
        getApi2().reqPurchaseOrderDetails(buyingOrderId, this.params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<PurchaseOrdeDetailsInfo.DataBean>(tag) {
                    @Override
                    public void onSuccess(String topCode, int status, PurchaseOrdeDetailsInfo.DataBean data, int page) {
                        // The status and page values are discarded, so the caller sees only the
                        // top code and the bean.
                        resultCallback.onSuccess(topCode, data);
                    }

                    @Override
                    public void onFailure(String topCode, int status, String data) {
                        resultCallback.onFailure(topCode, data);
                    }
                });
    }
}
