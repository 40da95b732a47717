/*
 * Submits reqUpdateDeviceName. load merges the caller's entries into the inherited params, shows
 * loading on the view, and runs the request through the shared transformers and auto-dispose
 * binding. It relays the tag and the UpdateDeviceNameRsBean or failure message to the callback.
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
import com.albeza.albeza_v2.bean.UpdateDeviceNameRsBean;

import java.util.Map;

/**
 * 修改设备名称及语音开关 (reqUpdateDeviceName): sends the caller's entries with the public params and passes the whole reply to the
 * callback.
 */
public class UpdateDeviceNameModel extends BaseRequest implements ApiCallbacks.MapResultCallback230<UpdateDeviceNameRsBean> {

    public UpdateDeviceNameModel(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull Callbacks.ResultCallback<UpdateDeviceNameRsBean> callback) {
        this.params.putAll(params);
        // The indicator is still up when load returns, and this class clears it in neither branch,
        // so the callback must hide it.
        view.showLoading();
        getApi2().reqUpdateDeviceName(this.params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<UpdateDeviceNameRsBean>(tag) {
                    @Override
                    public void onSuccess(String tag, UpdateDeviceNameRsBean bean) {
                        callback.onSuccess(tag, bean);
                    }

                    @Override
                    public void onFailure(String tag, String msg) {
                        callback.onFailure(tag, msg);
                    }
                });
    }
}
