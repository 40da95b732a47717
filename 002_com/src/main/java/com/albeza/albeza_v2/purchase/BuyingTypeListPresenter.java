/*
 * Fetches the list of buying types using only the inherited params, then hands the server's top
 * code with the list, or with the failure text, to a caller-supplied callback, with the
 * subscription bound through the view's bindAutoDispose converter.
 */
package com.albeza.albeza_v2.purchase;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.ListBuyingTypeRsBean;

import java.util.List;

/**
 * The constructor takes a view, and complete takes nothing but the callback, so the request
 * carries whatever params already holds when complete is called.
 */
public class BuyingTypeListPresenter extends BaseRequest implements ApiCallbacks.ResultCallback130<List<ListBuyingTypeRsBean.DataBean>> {
    public BuyingTypeListPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void complete(final Callbacks.ResultCallback<List<ListBuyingTypeRsBean.DataBean>> resultCallback) {
        // Both checks run before any request is built; view must be non-null because
        // view.bindAutoDispose is called further down the chain.
        if (view == null) throw new IllegalStateException("=== reqAccDetail view is null===");
        if (resultCallback == null) throw new IllegalStateException("=== resultCallBack is null===");

        getApi2().reqListBuyingType(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<ListBuyingTypeRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String topCode, int status, List<ListBuyingTypeRsBean.DataBean> data, int page) {
                        // The status and page values are dropped, so the callback receives only
                        // the top code and the list.
                        resultCallback.onSuccess(topCode, data);
                    }

                    @Override
                    public void onFailure(String topCode, int status, String data) {
                        resultCallback.onFailure(topCode, data);
                    }
                });
    }
}
