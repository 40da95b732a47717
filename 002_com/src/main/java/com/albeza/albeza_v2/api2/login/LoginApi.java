package com.albeza.albeza_v2.api2.login;

import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.LoginInfo;

/**
 * Sends the login request (phone, encrypted password, token, push registration id) with the
 * public params and hands the LoginInfo reply, or the failure message, to the callback.
 */
public class LoginApi extends BaseRequest {

    public LoginApi(String tag, BaseView view) {
        super(tag, view);
    }

    public void requestLogin(String username, String encPasswd, String token, String versionName,
                             final Callbacks.ResultCallback<LoginInfo> callback) {
        params.put("mobile", username);
        params.put("password", encPasswd);
        params.put("token", token);
        // The callers pass the JPush registration id here.
        params.put("registrationId", versionName);
        getApi2().reqLogin(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<LoginInfo>(tag) {
                    @Override
                    public void onSuccess(String tag, LoginInfo data) {
                        callback.onSuccess(tag, data);
                    }

                    @Override
                    public void onFailure(String tag, String message) {
                        callback.onFailure(tag, message);
                    }
                });
    }
}
