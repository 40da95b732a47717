/*
 * Queries the devices of a merchant and reports them to a callback. load checks the view and the
 * callback, merges the caller's map into the inherited params map, shows loading and sends the
 * merged map. It relays the message code with GetMerDeviceRsBean, or the failure code and text.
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
import com.albeza.albeza_v2.bean.GetMerDeviceRsBean;

import java.util.Map;

/**
 * 查询商户设备
 */
public class MerDevicePresenter extends BaseRequest implements ApiCallbacks.MerDeviceModel<GetMerDeviceRsBean> {


    public MerDevicePresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull final Callbacks.ResultCallback<GetMerDeviceRsBean> callback) {
        // Both guards throw IllegalStateException: the view is required for loading and lifecycle
        // binding, and the callback is required for the result.
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Values from the caller replace same-key entries already in params, and a null map makes
        // putAll throw.
        this.params.putAll(params);
        view.showLoading();
        getApi2().reqGetMerDevice(this.params).compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<GetMerDeviceRsBean>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<GetMerDeviceRsBean>(tag) {
                    @Override
                    public void onSuccess(String msgCode, GetMerDeviceRsBean rsBean) {
                        callback.onSuccess(msgCode, rsBean);
                    }

                    @Override
                    public void onFailure(String msgCode, String shortMsg) {
                        callback.onFailure(msgCode, shortMsg);
                    }
                });
    }
}
