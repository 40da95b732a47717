/*
 * Requests app info through getApi2().reqGetAppInfoData using the inherited params, and relays the
 * outcome to a callback supplied by the caller. The complete method checks its preconditions,
 * shows the view's loading indicator, and runs the call through the shared Rx transformer and
 * error-resume step. It then hides the indicator and forwards either the result or the failure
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
import com.albeza.albeza_v2.bean.GetAppInfoRsBean;

public class AppInfoPresenter extends BaseRequest implements ApiCallbacks.ResultCallback131<GetAppInfoRsBean> {

    public AppInfoPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void complete(final Callbacks.ResultCallback<GetAppInfoRsBean> resultCallBack) {
        // The view is checked before anything else, so a missing view throws before a request
        // starts or a loading indicator is shown.
        if (view == null)
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        view.showLoading();
        getApi2().reqGetAppInfoData(params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<GetAppInfoRsBean>(tag) {


                    @Override
                    public void onSuccess(String message, int status, GetAppInfoRsBean result, int total) {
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
