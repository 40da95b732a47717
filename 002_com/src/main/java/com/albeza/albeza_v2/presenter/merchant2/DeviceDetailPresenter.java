/*
 * Fetches the details of one device and passes them to a callback. After the view and callback
 * checks, load merges the caller's map into the inherited params map and shows loading. It sends
 * the caller's own map as the request, then relays the message code with the bean, or the failure
 * text.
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
import com.albeza.albeza_v2.bean.DeviceDetailRsBean;

import java.util.Map;

/**
 * 查看设备详情
 */
public class DeviceDetailPresenter extends BaseRequest implements ApiCallbacks.MapResultCallback207<DeviceDetailRsBean> {


    public DeviceDetailPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull final Callbacks.ResultCallback<DeviceDetailRsBean> callback) {
        // Throws IllegalStateException when no view was supplied, since both the loading state and
        // the lifecycle binding need it.
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        this.params.putAll(params);
        view.showLoading();
        getApi2().reqDeviceDetail(params).compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<DeviceDetailRsBean>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<DeviceDetailRsBean>(tag) {
                    // The observer only forwards: the caller receives the same message code and
                    // DeviceDetailRsBean, and on failure the same code and short message.
                    @Override
                    public void onSuccess(String msgCode, DeviceDetailRsBean rsBean) {
                        callback.onSuccess(msgCode, rsBean);
                    }

                    @Override
                    public void onFailure(String msgCode, String shortMsg) {
                        callback.onFailure(msgCode, shortMsg);
                    }
                });
    }
}
