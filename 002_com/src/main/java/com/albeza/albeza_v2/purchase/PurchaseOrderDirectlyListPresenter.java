/*
 * Loads one page of purchase orders from reqListPurchaseOrderDirectlyData, filtered by the
 * caller's map, and passes the list with the reported page number to a DataCallback, or the top
 * code and failure text on error.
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

public class PurchaseOrderDirectlyListPresenter extends BaseRequest implements ApiCallbacks.PagedListCallback047<List<PurchaseOrdeInfo.DataBean>> {
    public PurchaseOrderDirectlyListPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(int startPage, int pageSize,  Map<String, Object> map, final Callbacks.DataCallback<List<PurchaseOrdeInfo.DataBean>> dataCallback) {
        if (view == null) throw new IllegalStateException("=== reqAccDetail view is null===");
        if (dataCallback == null) throw new IllegalStateException("=== resultCallBack is null===");
        // Entries from map overwrite same-key entries in the inherited params; the API call below
        // still receives map directly.
        params.putAll(map);
        getApi2().reqListPurchaseOrderDirectlyData(startPage, pageSize, map)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<PurchaseOrdeInfo.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String topCode, int status, List<PurchaseOrdeInfo.DataBean> data, int page) {
                        // page is forwarded with the list, so the caller knows which page arrived.
                        dataCallback.onSuccess(topCode, data, page);
                    }

                    @Override
                    public void onFailure(String topCode, int status, String data) {
                        dataCallback.onFailure(topCode, data);
                    }
                });
    }
}
