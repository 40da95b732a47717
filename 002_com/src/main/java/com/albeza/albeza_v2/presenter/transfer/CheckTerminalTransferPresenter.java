/*
 * Asks the API whether the terminals described by map can be transferred, and reports through a
 * ListResultCallback. Unlike ResultCallback, this callback receives the status code and total on
 * success and the code on failure. The chain is bound to the view's lifecycle.
 */
package com.albeza.albeza_v2.presenter.transfer;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.CheckTerCanTransferRsBean;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ListResultCallback;
import com.albeza.albeza_v2.api2.ApiCallbacks;

import java.util.Map;

public class CheckTerminalTransferPresenter extends BaseRequest implements ApiCallbacks.MapDetailCallback105<CheckTerCanTransferRsBean.DataBean> {

    public CheckTerminalTransferPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> map, @NonNull ListResultCallback<CheckTerCanTransferRsBean.DataBean> callback) {
        if (view == null) throw new IllegalStateException("=== updateLoginPwd mView is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        map.putAll(map);
        // The request is built from map as received; nothing is merged into params here.
        getApi2().checkTerminalCanTransfer(map)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())//最后一层异常过滤保护
                .as(view.bindAutoDispose())//为了防止内存泄露 生命周期跟网络请求绑定了，生命周期管理，相当于回收了
                .subscribe(new ResultObserver<CheckTerCanTransferRsBean.DataBean>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, CheckTerCanTransferRsBean.DataBean result, int total) {
                        // All four values from the observer are forwarded unchanged, so the caller
                        // can branch on code as well as on the bean.
                        callback.onSuccess(msg,code, result,total);
                    }

                    @Override
                    public void onFailure(String msg, int code, String result) {
                        callback.onFailure(msg,code, result);
                    }
                });
    }
}
