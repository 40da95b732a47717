/*
 * Fetches the merchant's paid-service agreement state through AgreementStatusUrlModel and reports
 * it to AgreementStatusView, hiding the loading indicator on either outcome.
 */
package com.albeza.albeza_v2.mvp.agreement;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.AgreementGetStatusUrlInfo;
import com.albeza.albeza_v2.presenter.merchant2.AgreementStatusUrlModel;

import java.util.Map;

/**
 * Queries the merchant's paid-service agreement state (reqAgreementGetStatusUrl).
 */
public class AgreementStatusPresenter extends BasePresenter<AgreementStatusView> {

    /**
     * Queries the agreement of the merchant (merchantNo).
     */
    public void getAgreementStatus(Map<String, Object> params) {
        // With no view attached, there is no loading indicator and no request.
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        // A new model is built on each call and given the view; this presenter only maps the
        // callback's two outcomes onto the screen.
        new AgreementStatusUrlModel(view).load(params, new Callbacks.ResultCallback<AgreementGetStatusUrlInfo>() {
            @Override
            public void onSuccess(String tag, AgreementGetStatusUrlInfo data) {
                view.hideLoading();
                view.showAgreementStatusResult(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }
        });
    }
}
