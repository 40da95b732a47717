/*
 * Checks an SMS code through VerifySmsCodePresenter, tagged "verifySmsCode", with a loading
 * indicator on the attached VerifySmsView. Both outcomes hide the indicator first, then pass on
 * the reply or the error message, and both are dropped if the view detached meanwhile.
 */
package com.albeza.albeza_v2.mvp.password;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.VerifySMSCodeInfo;
import com.albeza.albeza_v2.sms.VerifySmsCodePresenter;

import java.util.Map;

/**
 * Checks the SMS code the person typed (mobile, code, type) under a loading indicator and hands
 * the reply to the screen.
 */
public class VerifySmsPresenter extends BasePresenter<VerifySmsView> {

    public void verifySmsCode(Map<String, Object> params) {
        // Without an attached view there is nothing to show an indicator on, so no request is
        // sent.
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        new VerifySmsCodePresenter("verifySmsCode", view).load(params, new Callbacks.ResultCallback<VerifySMSCodeInfo>() {
            @Override
            public void onSuccess(String tag, VerifySMSCodeInfo data) {
                // The view may have detached while the request ran; the reply is then discarded,
                // indicator included.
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
