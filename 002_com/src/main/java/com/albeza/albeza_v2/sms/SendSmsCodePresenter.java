/*
 * Requests an SMS code by sending the caller's map to the SMS endpoint and decoding the reply as
 * SendSMSCodeInfo. The control path is validate, merge into params, call getApi2().sendSMSCode,
 * transform the response, resume on errors, bind to the view, and subscribe. The simple observer
 * relays success data and failure codes directly to a raw-typed caller callback.
 */
package com.albeza.albeza_v2.sms;

import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transform.ResponseTransformer;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.SendSMSCodeInfo;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

/**
 * @desc: 发送短信请求的Presenter
 */

public class SendSmsCodePresenter extends BaseRequest implements ApiCallbacks.MapResultCallback184 {

    public SendSmsCodePresenter(String tag, BaseView mView) {
        super(tag, mView);
    }

    /**
     * The raw Map and ResultCallback let any map and any callback compile here, so mismatches with
     * SendSMSCodeInfo show up only at the caller.
     */
    @Override
    public void load(Map loadPageParams, final Callbacks.ResultCallback resultCallBack) {

        // A missing view would otherwise fail later at view.bindAutoDispose(), after params had
        // already been changed.
        if (view == null) {
            throw new IllegalStateException("=== sendSMSCode mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // 填入请求参数
        params.putAll(loadPageParams);
        getApi2().sendSMSCode(params).compose(ResponseTransformer.create())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<SendSMSCodeInfo>(tag) {
                    @Override
                    public void onSuccess(String msg, SendSMSCodeInfo data) {
                        resultCallBack.onSuccess(msg, data);
                    }

                    @Override
                    public void onFailure(String msg, String errorCode) {
                        // The error code is passed through as given, with no showType check in
                        // this observer.
                        resultCallBack.onFailure(msg, errorCode);
                    }
                });
    }


}
