/*
 * Fetches the details of one team purchase order by id and passes the single record to a result
 * callback. load checks the view and callback, then requests the record with the id and the
 * inherited params field. It routes the stream through the shared transformer and error-resume
 * function, binds it to the view and forwards the success data or the failure text.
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

public class TeamPurchaseOrderDetailsPresenter extends BaseRequest
        implements ApiCallbacks.KeyedResultCallback213<TeamPurchaseOrdeInfo.DataBean> {

    public TeamPurchaseOrderDetailsPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void load(String id, Callbacks.ResultCallback<TeamPurchaseOrdeInfo.DataBean> resultCallback) {
        if (view == null) throw new IllegalStateException("=== reqAccDetail view is null===");
        if (resultCallback == null) throw new IllegalStateException("=== resultCallBack is null===");
        // No parameters are merged here, so the request carries whatever the params field already
        // holds.
        getApi2().reqTeamPurchaseOrderDetails(id, params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<TeamPurchaseOrdeInfo.DataBean>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, TeamPurchaseOrdeInfo.DataBean data, int promptType) {
                        // The code and promptType are not forwarded; the callback sees only the
                        // message and the record.
                        resultCallback.onSuccess(msg, data);
                    }

                    @Override
                    public void onFailure(String msg, int code, String errorMsg) {
                        resultCallback.onFailure(msg, errorMsg);
                    }
                });
    }
}
