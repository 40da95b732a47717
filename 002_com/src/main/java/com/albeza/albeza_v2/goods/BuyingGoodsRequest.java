/*
 * Sends reqBuyingGoods with the caller's map and reports the returned data object through a
 * ResultCallback. load validates the view and callback, adds the map to the inherited params, then
 * runs the shared Rx chain. Only the data object or the error message reaches the caller.
 */
package com.albeza.albeza_v2.goods;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.BuyingGoodsInfo;

import java.util.Map;

public class BuyingGoodsRequest extends BaseRequest implements ApiCallbacks.MapResultCallback234<BuyingGoodsInfo.DataBean> {

    public BuyingGoodsRequest(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> map, final Callbacks.ResultCallback<BuyingGoodsInfo.DataBean> callback) {
        // view must be non-null because bindAutoDispose is called on it when the chain is built.
        if (view==null) throw new IllegalStateException("=== reqAccDetail view is null===");
        if (callback==null) throw new IllegalStateException("=== resultCallBack is null===");

        // These entries stay in this.params for the life of the instance, so later load calls see
        // them too. The request itself is sent with map.
        this.params.putAll(map);
        getApi().reqBuyingGoods(map)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<BuyingGoodsInfo.DataBean>(tag) {
                    @Override
                    public void onSuccess(String tag, int pageSize, BuyingGoodsInfo.DataBean obj, int totalCount) {
                        // The observer's pageSize and totalCount are dropped here.
                        callback.onSuccess(tag, obj);
                    }

                    @Override
                    public void onFailure(String tag, int pageNumber, String errorMsg) {
                        callback.onFailure(tag, errorMsg);
                    }
                });
    }
}
