/*
 * Fetches one settlement by settlement id and merchant number and passes the body of the reply to
 * the attached SettleDetailView. Loading is shown before the request and hidden on both outcomes.
 * A failure reaches the view's showError with the observer's message.
 */
package com.albeza.albeza_v2.presenter.record;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.albeza_v2.api.RetrofitManager;
import com.albeza.albeza_v2.bean.AccountDetailInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the detail of one settlement of the merchant: card, bank, amounts and devices.
 */
public class SettleDetailPresenter extends BasePresenter<SettleDetailView> {

    /**
     * The request is skipped with no view attached, so a caller gets no loading indicator and no
     * callback.
     */
    public void getSettleDetail(int settleId, String entityId) {
        if (!isViewAttached()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // settleId goes out as a number and entityId as the merchant number, under the keys
        // "settleId" and "merchantNo".
        params.put("settleId", settleId);
        params.put("merchantNo", entityId);
        view.showLoading();
        RetrofitManager.getInstance().getApi2().reqQuerySettleDetail(params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .subscribe(new SimpleResultObserver<AccountDetailInfo>() {
                    @Override
                    public void onSuccess(String tag, AccountDetailInfo data) {
                        view.hideLoading();
                        // Only the body entity of the reply reaches the view, not its wrapper.
                        view.showSettleDetail(data.getBody());
                    }

                    @Override
                    public void onFailure(String tag, String message) {
                        view.hideLoading();
                        view.showError(message);
                    }
                });
    }
}
