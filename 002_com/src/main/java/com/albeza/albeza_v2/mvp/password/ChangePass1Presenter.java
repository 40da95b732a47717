package com.albeza.albeza_v2.mvp.password;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.VerifySMSCodeInfo;
import com.albeza.albeza_v2.sms.SeekLoginPwdPresenter;

import java.util.Map;

/**
 * Checks the login password of the signed-in account (mobile + encrypted password) with the
 * first step of the password-recovery request, under a loading indicator, and hands the reply to
 * the screen.
 */
public class ChangePass1Presenter extends BasePresenter<ChangePass1View> {

    public void verifyPassword(Map<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        new SeekLoginPwdPresenter("verifyPassword", view).load(params, new Callbacks.ResultCallback<VerifySMSCodeInfo>() {
            @Override
            public void onSuccess(String tag, VerifySMSCodeInfo data) {
                if (isViewAttached()) {
                    view.hideLoading();
                    view.onVerifyResult(data);
                }
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                if (isViewAttached()) {
                    view.hideLoading();
                    view.showError(errorMsg);
                }
            }
        });
    }
}
