/*
 * Registers an account through the RegisterPresenter of the register package, a different class
 * with the same simple name, hence the fully qualified reference. The view gets a loading
 * indicator during the request; afterwards it is hidden, onRequestFinished is called in both
 * outcomes, and then the reply or the error message follows.
 */
package com.albeza.albeza_v2.mvp.register;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.RegisterInfo;

import java.util.Map;

/**
 * Registers an account (mobile, encrypted password, SMS code, agreementType) under a loading
 * indicator and hands the reply to the screen.
 */
public class RegisterPresenter extends BasePresenter<RegisterView> {

    public void register(Map<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        new com.albeza.albeza_v2.register.RegisterPresenter(view).load(params, new Callbacks.ResultCallback<RegisterInfo>() {
            @Override
            public void onSuccess(String tag, RegisterInfo data) {
                // A view that detached during the request gets no callbacks.
                if (isViewAttached()) {
                    view.hideLoading();
                    view.onRequestFinished();
                    view.onRegisterResult(data);
                }
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                if (isViewAttached()) {
                    view.hideLoading();
                    view.onRequestFinished();
                    view.showError(errorMsg);
                }
            }
        });
    }
}
