/*
 * Fetches one transaction by its id and the merchant number and passes the body of the reply to
 * the attached TradeDetailView. It follows the same request path as the other record presenters:
 * loading on, the default transformer, error resumption, then loading off in whichever callback
 * runs.
 */
package com.albeza.albeza_v2.presenter.record;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.albeza_v2.api.RetrofitManager;
import com.albeza.albeza_v2.bean.RecordDetailInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the detail of one transaction of the merchant.
 */
public class TradeDetailPresenter extends BasePresenter<TradeDetailView> {

    public void getTradeDetail(int transId, String entityId) {
        if (!isViewAttached()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // transId is sent under "transId", and entityId as the merchant number under "merchantNo".
        params.put("transId", transId);
        params.put("merchantNo", entityId);
        // Loading is shown before the request is built, and each callback hides it again.
        view.showLoading();
        RetrofitManager.getInstance().getApi2().reqQueryTransDetail(params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .subscribe(new SimpleResultObserver<RecordDetailInfo>() {
                    @Override
                    public void onSuccess(String tag, RecordDetailInfo data) {
                        view.hideLoading();
                        // The view receives the reply's body entity, not the whole
                        // RecordDetailInfo.
                        view.showTradeDetail(data.getBody());
                    }

                    @Override
                    public void onFailure(String tag, String message) {
                        view.hideLoading();
                        view.showError(message);
                    }
                });
    }
}
