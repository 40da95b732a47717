/*
 * Looks up an order by inId through reqQueryOrder and delivers the DataBean with the top code, or
 * the failure text, to a ResultCallback, with the subscription passed through the view's
 * bindAutoDispose converter.
 */
package com.albeza.albeza_v2.queryorder;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.QueryOrderInfo;
import com.albeza.common.lib.mvp.ui.view.BaseView;

public class QueryOrderPresenter extends BaseRequest implements ApiCallbacks.KeyedResultCallback219<QueryOrderInfo.DataBean> {
    public QueryOrderPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(String inId, final Callbacks.ResultCallback<QueryOrderInfo.DataBean> resultCallback) {
        // Both checks throw before any request starts; view is required because
        // view.bindAutoDispose is used in the chain.
        if (view == null) throw new IllegalStateException("=== reqAccDetail view is null===");
        if (resultCallback == null) throw new IllegalStateException("=== resultCallBack is null===");

        getApi2().reqQueryOrder(inId, params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<QueryOrderInfo.DataBean>(tag) {
                    @Override
                    public void onSuccess(String topCode, int status, QueryOrderInfo.DataBean data, int page) {
                        // The status and page are discarded on success, and only the top code and
                        // bean reach the caller.
                        resultCallback.onSuccess(topCode, data);
                    }

                    @Override
                    public void onFailure(String topCode, int status, String data) {
                        // The failure callback receives the failure text as a String, not a bean.
                        resultCallback.onFailure(topCode, data);
                    }
                });
    }
}
