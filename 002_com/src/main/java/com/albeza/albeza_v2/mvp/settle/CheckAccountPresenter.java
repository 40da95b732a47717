/*
 * Looks up the bank of a settlement card number through CheckSettleAccountNoPresenter and hands
 * the reply to SettleAccountView, or the failure message to showError. A loading indicator is
 * shown before the request and hidden first in either callback.
 */
package com.albeza.albeza_v2.mvp.settle;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.CheckSettleAccountNoInfo;
import com.albeza.albeza_v2.presenter.merchant.CheckSettleAccountNoPresenter;

import java.util.Map;

/**
 * Looks up the bank of a settlement card number.
 */
public class CheckAccountPresenter extends BasePresenter<SettleAccountView> {

    /**
     * Model of the latest lookup, replaced on each call to checkSettleAccountNo.
     */
    private CheckSettleAccountNoPresenter model;

    /**
     * Sends the card number (settleAccountNo).
     */
    public void checkSettleAccountNo(Map<String, Object> params) {
        // With no view attached no lookup is made.
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new CheckSettleAccountNoPresenter(view);
        model.load(params, new Callbacks.ResultCallback<CheckSettleAccountNoInfo>() {
            @Override
            public void onSuccess(String tag, CheckSettleAccountNoInfo data) {
                view.hideLoading();
                view.onSettleAccountChecked(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }
        });
    }
}
