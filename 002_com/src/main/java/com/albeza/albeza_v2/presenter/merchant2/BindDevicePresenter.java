/*
 * Binds a device by sending the caller's parameters and passing the result to a callback. load
 * validates the view and the callback, merges the caller's map into the inherited params map and
 * posts it. It does not ask the view to show loading first, and it forwards the success bean or
 * the failure text unchanged.
 */
package com.albeza.albeza_v2.presenter.merchant2;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.BindDeviceRsBean;

import java.util.Map;

/**
 * 设备绑定
 */
public class BindDevicePresenter extends BaseRequest implements ApiCallbacks.MapResultCallback211<BindDeviceRsBean> {


    public BindDevicePresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull final Callbacks.ResultCallback<BindDeviceRsBean> callback) {
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Keys already present in params are overwritten by the caller's values, so a key sent
        // twice keeps the latest value.
        this.params.putAll(params);
        getApi2().reqBindDevice(this.params).compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<BindDeviceRsBean>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<BindDeviceRsBean>(tag) {
                    // The message code and BindDeviceRsBean pass through unchanged; no parsing
                    // happens in this class.
                    @Override
                    public void onSuccess(String msgCode, BindDeviceRsBean rsBean) {
                        callback.onSuccess(msgCode, rsBean);
                    }

                    @Override
                    public void onFailure(String msgCode, String shortMsg) {
                        callback.onFailure(msgCode, shortMsg);
                    }
                });
    }
}
