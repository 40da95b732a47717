/*
 * Sends reqGetTxInfo with the caller's params and reports the single data object through a
 * ResultCallback. load validates the view and callback, merges the params into the inherited map,
 * then runs the shared Rx chain bound to the view. Paging figures from the observer are dropped on
 * both paths.
 */
package com.albeza.albeza_v2.query;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.GetTxInfoRsBean;

import java.util.Map;

public class TxInfoRequest extends BaseRequest implements ApiCallbacks.MapResultCallback003<GetTxInfoRsBean.DataBean> {

    public TxInfoRequest(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, final Callbacks.ResultCallback<GetTxInfoRsBean.DataBean> callback) {
        // view is required because the chain calls bindAutoDispose on it.
        if (view==null) throw new IllegalStateException("=== reqAccDetail mView is null===");
        if (callback==null) throw new IllegalStateException("=== resultCallBack is null===");

        // After this merge, this.params still holds the caller's entries on later calls.
        this.params.putAll(params);
        getApi().reqGetTxInfo(params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<GetTxInfoRsBean.DataBean>(tag) {
                    @Override
                    public void onSuccess(String tag, int pageSize, GetTxInfoRsBean.DataBean obj, int totalCount) {
                        // Only obj is passed on; pageSize and totalCount are ignored.
                        callback.onSuccess(tag, obj);
                    }

                    @Override
                    public void onFailure(String tag, int pageNumber, String errorMsg) {
                        // The observer's pageNumber is dropped, leaving the tag and message.
                        callback.onFailure(tag, errorMsg);
                    }
                });
    }
}
