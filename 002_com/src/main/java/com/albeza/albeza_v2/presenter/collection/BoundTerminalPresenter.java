/*
 * Bridges a BoundTerminalView to the merchant-package BoundTerminalPresenter, which shares this
 * class's simple name and so is written fully qualified. The caller's params go to that model's
 * load, and its reply or error text comes back to the view. Loading is shown before the request
 * and hidden in both outcomes.
 */
package com.albeza.albeza_v2.presenter.collection;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.BoundTerminalInfo;

import java.util.Map;

/**
 * Loads the terminals bound to one business product of the merchant.
 */
public class BoundTerminalPresenter extends BasePresenter<BoundTerminalView> {

    /**
     * Replaced on every request, so it holds only the latest model.
     */
    private com.albeza.albeza_v2.merchant.BoundTerminalPresenter model;

    /**
     * Requests the bound terminals (merchantNo, bpId).
     */
    public void requestBoundTerminals(Map<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new com.albeza.albeza_v2.merchant.BoundTerminalPresenter(view);
        model.load(params, new Callbacks.ResultCallback<BoundTerminalInfo>() {
            @Override
            public void onSuccess(String tag, BoundTerminalInfo data) {
                view.hideLoading();
                view.showBoundTerminals(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }
        });
    }
}
