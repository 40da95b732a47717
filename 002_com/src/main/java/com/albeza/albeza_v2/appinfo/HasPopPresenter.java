/*
 * Asks the server through getApi2().reqHasPop, with the inherited params, for a string result and
 * delivers it to a callback. The complete method checks its preconditions, shows the view's
 * loading indicator, and runs the request through the shared transformer and error-resume step. On
 * either outcome it hides the indicator before forwarding the message and result, or the failure
 * texts.
 */
package com.albeza.albeza_v2.appinfo;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

public class HasPopPresenter extends BaseRequest implements ApiCallbacks.ResultCallback101<String> {
    public HasPopPresenter(String tag, BaseView mView) {
        super(tag, mView);
    }

    @Override
    public void complete(final Callbacks.ResultCallback<String> resultCallBack) {
        if (view == null)
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The indicator is shown only after both checks pass, and each observer callback hides it,
        // so it is not left on screen whichever way the call ends.
        view.showLoading();
        getApi2().reqHasPop(params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<String>(tag) {


                    @Override
                    public void onSuccess(String message, int status, String result, int total) {
                        view.hideLoading();
                        resultCallBack.onSuccess(message, result);
                    }

                    @Override
                    public void onFailure(String errorMessage, int errorStatus, String message) {
                        view.hideLoading();
                        resultCallBack.onFailure(errorMessage, message);
                    }
                });

    }
}
