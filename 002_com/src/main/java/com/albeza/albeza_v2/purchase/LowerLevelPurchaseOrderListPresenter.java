/*
 * Loads one page of purchase orders from reqListLowerLevelUserPurchaseOrder, filtered by the
 * caller's map, and passes the list together with the page number reported by the observer to a
 * DataCallback, or the failure text on error.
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

/**
 * The constructor takes a view, which load needs later for view.bindAutoDispose.
 */
public class LowerLevelPurchaseOrderListPresenter extends BaseRequest implements ApiCallbacks.PagedListCallback218<List<PurchaseOrdeInfo.DataBean>> {
    public LowerLevelPurchaseOrderListPresenter(BaseView view) {
        super(view);
    }
    @Override
    public void load(int startPage, int pageSize,  Map<String, Object> map, final Callbacks.DataCallback<List<PurchaseOrdeInfo.DataBean>> dataCallback) {
        if (view == null) throw new IllegalStateException("=== reqAccDetail view is null===");
        if (dataCallback == null) throw new IllegalStateException("=== resultCallBack is null===");
        // putAll merges map into the inherited params, and an entry with the same key takes its
        // value from map; the request itself is sent with map, not params.
        params.putAll(map);
        getApi2().reqListLowerLevelUserPurchaseOrder(startPage, pageSize, map)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<PurchaseOrdeInfo.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String topCode, int status, List<PurchaseOrdeInfo.DataBean> data, int page) {
                        // Unlike the single-result presenters, this presenter forwards page to the
                        // callback along with the top code and the list.
                        dataCallback.onSuccess(topCode, data, page);
                    }

                    @Override
                    public void onFailure(String topCode, int status, String data) {
                        dataCallback.onFailure(topCode, data);
                    }
                });
    }
}
