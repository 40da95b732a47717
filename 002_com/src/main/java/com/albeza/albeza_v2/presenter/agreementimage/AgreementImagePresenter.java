/*
 * Queries the merchant's agreement record through AgreementStatusUrlModel with the caller's
 * parameter map and passes the reply to AgreementImageView, or the failure message to showError.
 * Unlike most presenters here, it shows no loading indicator.
 */
package com.albeza.albeza_v2.presenter.agreementimage;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.AgreementGetStatusUrlInfo;
import com.albeza.albeza_v2.presenter.merchant2.AgreementStatusUrlModel;

import java.util.Map;

/**
 * Loads the merchant's paid-service agreement (signed or not, signature picture, date) and hotlines.
 */
public class AgreementImagePresenter extends BasePresenter<AgreementImageView> {

    /**
     * Model of the most recent query; replaced on each call.
     */
    private AgreementStatusUrlModel model;

    /**
     * Queries the agreement of the merchant (merchantNo).
     */
    public void queryAgreementImage(Map<String, Object> params) {
        // A detached view means no query is sent.
        if (!isViewAttached()) {
            return;
        }
        model = new AgreementStatusUrlModel(view);
        model.load(params, new Callbacks.ResultCallback<AgreementGetStatusUrlInfo>() {
            @Override
            public void onSuccess(String tag, AgreementGetStatusUrlInfo data) {
                view.showAgreementStatusUrl(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
