/*
 * Loads a captcha body for a given key and hands it, or the failure texts, to a callback. The load
 * method validates its view and callback and resets the shared params. It then subscribes to
 * getApi2().getLoadCaptcha through the common transformer and error-resume step, using a
 * SimpleResultObserver tagged by the key.
 */
package com.albeza.albeza_v2.appinfo;

import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import okhttp3.ResponseBody;

/**
 * Fetches a captcha for a key. The result is typed as ResponseBody, and no loading indicator is used.
 */
public class CaptchaPresenter extends BaseRequest implements ApiCallbacks.KeyedResultCallback134<ResponseBody> {
    public CaptchaPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(String key, final Callbacks.ResultCallback<ResponseBody> resultCallBack) {
        if (view == null)
            throw new IllegalStateException("=== getLoadCaptcha mView is null===");
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // params is cleared first, so it ends up holding just the uuid entry for this key rather
        // than anything left from earlier calls; the request itself receives the key as a direct
        // argument.
        params.clear();
        params.put("uuid",key);
        getApi2().getLoadCaptcha(key)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<ResponseBody>(key) {
                    @Override
                    public void onSuccess(String message, ResponseBody s) {
                        resultCallBack.onSuccess(message, s);
                    }

                    @Override
                    public void onFailure(String errorMessage, String message) {
                        resultCallBack.onFailure(errorMessage, message);
                    }
                });
    }


}
