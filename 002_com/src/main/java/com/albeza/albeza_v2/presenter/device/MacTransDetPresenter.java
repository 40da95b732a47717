/*
 * Requests device details for the caller's parameter map and passes the outcome to a
 * ResultCallback. The view given to the constructor supplies the lifecycle binding, so it must be
 * set before load runs. Results come back through the anonymous observer, not as a return value.
 */
package com.albeza.albeza_v2.presenter.device;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.MacTransDetInfo;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.api2.ApiCallbacks;

import java.util.Map;

public class MacTransDetPresenter extends BaseRequest implements ApiCallbacks.MapResultCallback004<MacTransDetInfo.DataBean> {
    public MacTransDetPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> map, ResultCallback<MacTransDetInfo.DataBean> callback) {
        // Both guards run before params is touched or any request is built, so a null view or
        // callback throws with no side effects.
        if (view == null) throw new IllegalStateException("=== reqAccDetail mView is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        // The caller's entries are merged into the inherited params field, with a repeated key
        // taking the new value, but the request itself is built from map directly.
        params.putAll(map);
        getApi2().reqDevDetails(map)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())//最后一层异常过滤保护
                .as(view.bindAutoDispose())//为了防止内存泄露 生命周期跟网络请求绑定了，生命周期管理，相当于回收了
                .subscribe(new ResultObserver<MacTransDetInfo.DataBean>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, MacTransDetInfo.DataBean result, int totalPage) {
                        // Only msg and result reach the caller; code and totalPage are dropped
                        // here, and onFailure likewise drops code.
                        callback.onSuccess(msg, result);
                    }

                    @Override
                    public void onFailure(String msg, int code, String result) {
                        callback.onFailure(msg, result);
                    }
                });
    }

}
