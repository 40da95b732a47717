/*
 * Loads one page of purchase orders from reqListPurchaseOrder using the caller's filter map, and
 * reports the list with its page number, or the failure text, to a DataCallback, with the
 * subscription bound to the view.
 */
package com.albeza.albeza_v2.purchase;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.PurchaseOrdeInfo;

import java.util.List;
import java.util.Map;

public class PurchaseOrderListPresenter extends BaseRequest implements ApiCallbacks.PagedListCallback223<List<PurchaseOrdeInfo.DataBean>> {
    public PurchaseOrderListPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(int startPage, int pageSize, Map<String, Object> map, final Callbacks.DataCallback<List<PurchaseOrdeInfo.DataBean>> dataCallback) {
        if (view == null) throw new IllegalStateException("=== reqAccDetail view is null===");
        if (dataCallback == null) throw new IllegalStateException("=== resultCallBack is null===");
        // putAll adds the filters to the inherited params, replacing any same-key values; the API
        // call itself takes map.
        params.putAll(map);
        getApi2().reqListPurchaseOrder(startPage, pageSize, map)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<PurchaseOrdeInfo.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String topCode, int status, List<PurchaseOrdeInfo.DataBean> data, int page) {
                        // The list and page are forwarded together, so the callback can place the
                        // results by page.
                        dataCallback.onSuccess(topCode, data, page);
                    }

                    @Override
                    public void onFailure(String topCode, int status, String data) {
                        dataCallback.onFailure(topCode, data);
                    }
                });
    }
}
