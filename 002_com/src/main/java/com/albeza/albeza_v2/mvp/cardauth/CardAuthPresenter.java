/*
 * Runs the card authentication through CreditCardRealNamePresenter and hands either its result or
 * its error message to CardAuthView, ending the loading indicator in both cases.
 */
package com.albeza.albeza_v2.mvp.cardauth;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bankcard.CreditCardRealNamePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.CreditCardRealNameInfo;

import java.util.Map;

/**
 * 卡片认证: submits the card, holder and SMS code (reqCreditCardRealName) and hands the result to the view.
 */
public class CardAuthPresenter extends BasePresenter<CardAuthView> {

    @SuppressWarnings("unchecked")
    public void authCard(Map<String, Object> params) {
        // Checked before showLoading, so a detached view is never touched.
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        // The tag "authCard" is handed to the model; neither callback reads the tag it gets back.
        new CreditCardRealNamePresenter("authCard", view).load(params, new Callbacks.ResultCallback<CreditCardRealNameInfo>() {
            @Override
            public void onSuccess(String tag, CreditCardRealNameInfo result) {
                view.hideLoading();
                view.showAuthResult(result);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }
        });
    }
}
