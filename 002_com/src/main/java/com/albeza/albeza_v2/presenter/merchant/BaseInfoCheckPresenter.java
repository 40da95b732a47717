/*
 * Runs the reqMerchantBaseInfoCheck request from params merged with the caller's map and passes
 * the BaseInfoCheckInfo result or failure text straight to the ResultCallback. Errors go through
 * ErrorResumeFunction before reaching the observer, so failures arrive via onFailure with a
 * message.
 */
package com.albeza.albeza_v2.presenter.merchant;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.BaseInfoCheckInfo;

import java.util.Map;

public class BaseInfoCheckPresenter extends BaseRequest implements ApiCallbacks.MapResultCallback033<BaseInfoCheckInfo> {

    public BaseInfoCheckPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> map, @NonNull Callbacks.ResultCallback<BaseInfoCheckInfo> callback) {
        // Either null throws IllegalStateException at once, and no request is sent.
        if (view == null) throw new IllegalStateException("=== reqAccDetail mView is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        // The merge is cumulative on params, so it holds map's entries plus anything already in
        // it.
        params.putAll(map);
        getApi2().reqMerchantBaseInfoCheck(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<BaseInfoCheckInfo>(tag) {
                    @Override
                    public void onSuccess(String tag, BaseInfoCheckInfo info) {
                        callback.onSuccess(tag, info);
                    }

                    @Override
                    public void onFailure(String tag, String msg) {
                        callback.onFailure(tag, msg);
                    }
                });

    }
}
