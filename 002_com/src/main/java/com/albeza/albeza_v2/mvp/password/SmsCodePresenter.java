package com.albeza.albeza_v2.mvp.password;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.SendSMSCodeInfo;
import com.albeza.albeza_v2.sms.SendSmsCodePresenter;

import java.util.Map;

/**
 * Asks the server to text a verification code for a password screen and hands the reply to it.
 */
public class SmsCodePresenter extends BasePresenter<CardAuthView> {

    public void sendSmsCode(Map<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        new SendSmsCodePresenter("sendSmsCode", view).load(params, new Callbacks.ResultCallback<SendSMSCodeInfo>() {
            @Override
            public void onSuccess(String tag, SendSMSCodeInfo data) {
                if (isViewAttached()) {
                    view.hideLoading();
                    view.onSendSmsResult(data);
                }
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                if (isViewAttached()) {
                    view.hideLoading();
                    view.onSmsFailed();
                }
            }
        });
    }
}
