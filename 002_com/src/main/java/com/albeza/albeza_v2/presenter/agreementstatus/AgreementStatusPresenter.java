/*
 * Queries the merchant's review state through MerchantStatusPresenter and passes the reply to
 * AgreementStatusView's showMerStatus, or the failure message to showError. A loading indicator
 * covers the request and is hidden first in both callbacks.
 */
package com.albeza.albeza_v2.presenter.agreementstatus;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.MerchantGetMerStatusInfo;
import com.albeza.albeza_v2.presenter.merchant.MerchantStatusPresenter;

import java.util.Map;

/**
 * Checks the merchant's review state before a feature opens.
 */
public class AgreementStatusPresenter extends BasePresenter<AgreementStatusView> {

    /**
     * Model of the latest query; each call to queryAgreementStatus replaces it.
     */
    private MerchantStatusPresenter model;

    /**
     * Queries the review state of the merchant (merchantNo).
     */
    public void queryAgreementStatus(Map<String, Object> params) {
        // No view, no query and no indicator.
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new MerchantStatusPresenter(view);
        model.load(params, new Callbacks.ResultCallback<MerchantGetMerStatusInfo>() {
            @Override
            public void onSuccess(String tag, MerchantGetMerStatusInfo data) {
                view.hideLoading();
                view.showMerStatus(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }
        });
    }
}
