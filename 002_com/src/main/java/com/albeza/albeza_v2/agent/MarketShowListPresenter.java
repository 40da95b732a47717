/*
 * Requests the promotion display list for a caller's parameter map and passes the list to a
 * callback, with the view's loading indicator shown in between. load validates its inputs, records
 * the caller's entries in the params map kept by BaseRequest, shows loading and runs the shared Rx
 * chain. Success and failure each hide loading before calling the matching callback method.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.MarketShowListData;

import java.util.List;
import java.util.Map;

/**
 * 推广展示列表
 */

public class MarketShowListPresenter extends BaseRequest implements
        ApiCallbacks.MapDetailCallback056<List<MarketShowListData.DataBean>> {

    public MarketShowListPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull Callbacks.ListResultCallback<List<MarketShowListData.DataBean>> callback) {
        // Both checks run before showLoading, so throwing here leaves no indicator showing. The
        // @NonNull annotation alone does not stop a null callback.
        if (null == this.view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == callback) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The caller's entries are copied into this.params, where they stay for later calls on the
        // same instance.
        this.params.putAll(params);
        this.view.showLoading();
        // The request is built from the caller's map as given, not from this.params, so entries
        // that only exist in this.params are not sent here.
        this.getApi2().reqMarketShowListData(params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(this.view.bindAutoDispose())
                .subscribe(new ResultObserver<List<MarketShowListData.DataBean>>(this.tag) {
                    @Override
                    public void onSuccess(String tag, int code, List<MarketShowListData.DataBean> data, int result) {
                        // Loading is cleared before control passes to the callback, on both paths.
                        MarketShowListPresenter.this.view.hideLoading();
                        callback.onSuccess(tag, code, data, result);
                    }

                    @Override
                    public void onFailure(String tag, int code, String msg) {
                        MarketShowListPresenter.this.view.hideLoading();
                        callback.onFailure(tag, code, msg);
                    }
                });
    }

}
