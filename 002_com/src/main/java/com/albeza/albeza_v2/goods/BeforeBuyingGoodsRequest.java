/*
 * Fetches pre-purchase data for one product id and reports it through a ResultCallback. load
 * checks the view and callback, then calls reqBeforeBuyingGoods with the id and the public params.
 * It maps the observer's result onto the simpler callback, dropping the paging figures.
 */
package com.albeza.albeza_v2.goods;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.BeforeBuyingGoodsInfo;

public class BeforeBuyingGoodsRequest extends BaseRequest
        implements ApiCallbacks.KeyedResultCallback221<BeforeBuyingGoodsInfo.DataBean> {

    public BeforeBuyingGoodsRequest(BaseView view) {
        super(view);
    }

    @Override
    public void load(String productId, final Callbacks.ResultCallback<BeforeBuyingGoodsInfo.DataBean> callback) {
        // view is needed for bindAutoDispose below, so a missing view fails here rather than
        // partway through building the chain.
        if (view==null) throw new IllegalStateException("=== reqAccDetail view is null===");
        // Checking now makes a null callback fail at call time instead of when the response
        // arrives.
        if (callback==null) throw new IllegalStateException("=== resultCallBack is null===");

        // Errors are handed to ErrorResumeFunction, whose returned stream replaces the failed one,
        // and the subscription is bound to the view.
        getApi().reqBeforeBuyingGoods(productId, params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<BeforeBuyingGoodsInfo.DataBean>(tag) {
                    @Override
                    public void onSuccess(String tag, int pageSize, BeforeBuyingGoodsInfo.DataBean obj, int totalCount) {
                        // The observer's pageSize and totalCount are not passed on.
                        callback.onSuccess(tag, obj);
                    }

                    @Override
                    public void onFailure(String tag, int pageNumber, String errorMsg) {
                        callback.onFailure(tag, errorMsg);
                    }
                });
    }
}
