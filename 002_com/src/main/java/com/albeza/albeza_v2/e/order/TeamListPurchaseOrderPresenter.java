/*
 * Loads one page of team purchase orders for a list screen. load takes a page number and size plus
 * filter parameters, merges the filters into the inherited params field and requests the page
 * using the argument map. The stream passes through the shared transformer and error-resume
 * function and is bound to the view so it is disposed with it. On success the data callback gets
 * the message, list and promptType; on failure it gets the message pair.
 */
package com.albeza.albeza_v2.e.order;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.TeamPurchaseOrdeInfo;

import java.util.List;
import java.util.Map;

public class TeamListPurchaseOrderPresenter extends BaseRequest
        implements ApiCallbacks.PagedListCallback214<List<TeamPurchaseOrdeInfo.DataBean>> {

    public TeamListPurchaseOrderPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void load(int pageNum, int pageSize, Map<String, Object> params,
                     Callbacks.DataCallback<List<TeamPurchaseOrdeInfo.DataBean>> dataCallback) {
        if (view == null) throw new IllegalStateException("=== reqAccDetail view is null===");
        if (dataCallback == null) throw new IllegalStateException("=== resultCallBack is null===");
        // Merged entries stay in the field after the call, so keys from an earlier page request
        // remain there unless a later call overwrites them.
        this.params.putAll(params);
        getApi2().reqTeamListPurchaseOrder(pageNum, pageSize, params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<TeamPurchaseOrdeInfo.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, List<TeamPurchaseOrdeInfo.DataBean> data, int promptType) {
                        dataCallback.onSuccess(msg, data, promptType);
                    }

                    @Override
                    public void onFailure(String msg, int code, String errorMsg) {
                        dataCallback.onFailure(msg, errorMsg);
                    }
                });
    }
}
