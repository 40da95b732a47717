/*
 * Fetches public data as a PubDataInfo.DataBean using the inherited params and passes it to a
 * callback. The complete method checks the view and callback, then subscribes to
 * getApi2().reqgetPublicData through the shared transformer and error-resume step, with a
 * ResultObserver keyed by the presenter's tag. Unlike the app info request, it shows no loading
 * indicator.
 */
package com.albeza.albeza_v2.appinfo;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.PubDataInfo;

public class PublicDataPresenter extends BaseRequest implements ApiCallbacks.ResultCallback137<PubDataInfo.DataBean> {
    public PublicDataPresenter(String tag, BaseView mView) {
        super(tag, mView);
    }

    @Override
    public void complete(@NonNull final Callbacks.ResultCallback<PubDataInfo.DataBean> resultCallBack) {
        if (view == null)
            throw new IllegalStateException("=== reqFindBannerData mView is null===");
        // The parameter is marked @NonNull, but that annotation does not stop a null at run time,
        // so this explicit check is what makes a null callback throw before a request starts.
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        getApi2().reqgetPublicData(params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<PubDataInfo.DataBean>(tag) {


                    @Override
                    public void onSuccess(String message, int status, PubDataInfo.DataBean result, int total) {
                        resultCallBack.onSuccess(message, result);
                    }

                    @Override
                    public void onFailure(String errorMessage, int errorStatus, String message) {
                        resultCallBack.onFailure(errorMessage, message);
                    }
                });
    }

}
