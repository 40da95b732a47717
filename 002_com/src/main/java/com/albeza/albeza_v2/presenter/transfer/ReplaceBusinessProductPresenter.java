/*
 * Submits a replace request built from map and reports a plain String result to a
 * ListResultCallback. It subscribes with BaseObserver instead of ResultObserver, and
 * BaseObserver's callbacks also carry an extra string and a total on both success and failure.
 */
package com.albeza.albeza_v2.presenter.transfer;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.BaseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ListResultCallback;
import com.albeza.albeza_v2.api2.ApiCallbacks;

import java.util.Map;

public class ReplaceBusinessProductPresenter extends BaseRequest implements ApiCallbacks.MapDetailCallback111<String> {

    public ReplaceBusinessProductPresenter(BaseView view) {
        super(view);
    }


    @Override
    public void load(Map<String, Object> map, @NonNull ListResultCallback<String> callback) {
        if (view == null) throw new IllegalStateException("=== updateLoginPwd mView is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        // The caller's entries are merged into params, but reqReplaceBusinessProduct receives map
        // itself.
        params.putAll(map);
        getApi2().reqReplaceBusinessProduct(map)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())//最后一层异常过滤保护
                .as(view.bindAutoDispose())//为了防止内存泄露 生命周期跟网络请求绑定了，生命周期管理，相当于回收了
                .subscribe(new BaseObserver<String>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, String result, String extra, int total) {
                        // extra is dropped; msg, code, the String result and total are forwarded.
                        callback.onSuccess(msg, code, result, total);
                    }//请求成功

                    @Override
                    public void onFailure(String msg, int code, String result, String extra, int total) {
                        // Only msg, code and result are passed on, because ListResultCallback's
                        // onFailure takes three values; extra and total are discarded.
                        callback.onFailure(msg, code, result);
                    }//请求失败
                });
    }
}
