/*
 * Fetches one merchant's settlement account for CancelUpdateView. querySettleInfo adds the
 * merchant number to the public parameters, shows loading, runs the request through the default
 * transformer and the error-resume function, and ties it to the view's lifecycle. The request ends
 * in showSettleInfo or showError.
 */
package com.albeza.albeza_v2.device.settle;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.albeza_v2.api.ApiUtils;
import com.albeza.albeza_v2.api.RetrofitManager;
import com.albeza.albeza_v2.bean.MerAccInfo;

import java.util.Map;

/**
 * Loads the merchant's settlement account (查询结算信息).
 */
public class SettleAccountPresenter extends BasePresenter<CancelUpdateView> {

    /**
     * Asks for the settlement account of the merchant with this entity id; a failed header shows
     * its message.
     */
    public void querySettleInfo(String entityId) {
        // With no view attached there is nowhere to show loading or results, so no request is
        // sent.
        if (!isViewAttached()) {
            return;
        }
        Map<String, Object> params = ApiUtils.getPubParams();
        params.put("merchantNo", entityId);
        view.showLoading();
        RetrofitManager.getInstance().getApi2().reqQueryMerAccInfo(params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<MerAccInfo>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<MerAccInfo>(null) {
                    @Override
                    public void onSuccess(String msgCode, MerAccInfo info) {
                        view.hideLoading();
                        // A reply can reach onSuccess with a failed header; then its error message
                        // is shown and the body is not passed on.
                        if (!info.getHeader().getSucceed()) {
                            view.showError(info.getHeader().getErrMsg());
                            return;
                        }
                        view.showSettleInfo(info.getBody());
                    }

                    @Override
                    public void onFailure(String msgCode, String shortMsg) {
                        // Loading is hidden on this path too, so the indicator never stays up
                        // after a failure.
                        view.hideLoading();
                        view.showError(shortMsg);
                    }
                });
    }
}
