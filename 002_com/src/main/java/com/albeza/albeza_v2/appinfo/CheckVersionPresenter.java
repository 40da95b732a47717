/*
 * Sends a version check built from parameters supplied by the caller and passes the returned app
 * info bean to a callback. The load method checks the view and callback and merges the given map
 * into the inherited params. It then subscribes to getApi2().checkVersion through the shared
 * transformer and error-resume step, and no loading indicator is shown.
 */
package com.albeza.albeza_v2.appinfo;

import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.GetAppInfoRsBean;

import java.util.Map;

public class CheckVersionPresenter extends BaseRequest implements ApiCallbacks.MapResultCallback135<GetAppInfoRsBean> {
    public CheckVersionPresenter(String tag, BaseView mView) {
        super(tag, mView);
    }

    @Override
    public void load(Map<String, Object> param, final Callbacks.ResultCallback<GetAppInfoRsBean> resultCallBack) {
        if (view == null)
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // putAll merges without clearing, so keys from earlier calls stay in params and same-named
        // keys take the new value; a null map makes putAll throw a NullPointerException.
        params.putAll(param);
        getApi2().checkVersion(params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<GetAppInfoRsBean>("") {
                    @Override
                    public void onSuccess(String message, GetAppInfoRsBean bean) {
                        resultCallBack.onSuccess(message, bean);
                    }


                    @Override
                    public void onFailure(String message, String errorMessage) {
                        resultCallBack.onFailure(message, errorMessage);
                    }
                });
    }
}
