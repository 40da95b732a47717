/*
 * Loads one page of trans chain records and passes the list on with its paging figures. After the
 * view and callback checks, the caller's params are merged into the inherited map.
 * reqTransChainList is then called with the page number and size, and success and failure are
 * forwarded through a ListResultCallback.
 */
package com.albeza.albeza_v2.query;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.TransChainListRsBean;

import java.util.List;
import java.util.Map;

public class TransChainRequest extends BaseRequest
        implements ApiCallbacks.PagedDetailCallback115<List<TransChainListRsBean.DataBean>> {

    public TransChainRequest(BaseView view) {
        super(view);
    }

    @Override
    public void load(int pageNumber, int pageSize, Map<String, Object> params, @NonNull final Callbacks.ListResultCallback<List<TransChainListRsBean.DataBean>> callback) {

        // A null view would break bindAutoDispose below, so it is rejected before any request is
        // made.
        if (view==null) throw new IllegalStateException("=== reqAccDetail mView is null===");
        if (callback==null) throw new IllegalStateException("=== resultCallBack is null===");

        // Entries merged here stay in this.params for every later call on this instance.
        this.params.putAll(params);
        getApi().reqTransChainList(pageNumber, pageSize, params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<TransChainListRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String tag, int pageSize, List<TransChainListRsBean.DataBean> list, int totalCount) {
                        callback.onSuccess(tag, pageSize, list, totalCount);
                    }

                    @Override
                    public void onFailure(String tag, int pageNumber, String errorMsg) {
                        callback.onFailure(tag, pageNumber, errorMsg);
                    }
                });
    }
}
