/*
 * Shows the view's loading state, then posts the caller's map, merged into the request params,
 * through Api2's reqMarketInfo. The list from the reply, or the failure message, goes to the
 * callback with the request tag.
 */
package com.albeza.albeza_v2.api2.market;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.MarketShowInfo;

import java.util.List;
import java.util.Map;

/**
 * Requests the market information list with the public params and hands the list, or the
 * failure message, to the callback.
 */
public class MarketApi extends BaseRequest {

    public MarketApi(BaseView view) {
        super(view);
    }

    public void requestMarketInfo(Map<String, Object> map, final Callbacks.ResultCallback<List<MarketShowInfo.DataBean>> callback) {
        params.putAll(map);
        // The loading state is shown before the request is sent, on the calling thread.
        view.showLoading();
        getApi2().reqMarketInfo(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<MarketShowInfo.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String tag, int code, List<MarketShowInfo.DataBean> data, int total) {
                        // The result code and total count are dropped; the callback gets only the
                        // list.
                        callback.onSuccess(tag, data);
                    }

                    @Override
                    public void onFailure(String tag, int code, String message) {
                        // The failure code is dropped too; only the message is passed on.
                        callback.onFailure(tag, message);
                    }
                });
    }
}
