/*
 * Fetches goods details for a key plus a parameter map and passes the outcome to a ResultCallback.
 * The key goes to the API as its own argument beside map. The chain is tied to the view's
 * lifecycle, so the view must exist when load is called.
 */
package com.albeza.albeza_v2.presenter.goods;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.GoodsDetailsInfo;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.api2.ApiCallbacks;

import java.util.Map;

public class GoodsDetailsPresenter extends BaseRequest implements ApiCallbacks.KeyedMapResultCallback222<GoodsDetailsInfo.DataBean> {
    public GoodsDetailsPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(String key, Map<String, Object> map, ResultCallback<GoodsDetailsInfo.DataBean> callback) {
        // The checks come before the merge and the request, so a failed check leaves params
        // unchanged and sends nothing.
        if (view == null) throw new IllegalStateException("=== reqAccDetail view is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        params.putAll(map);
        // onErrorResumeNext sits after compose, so errors raised inside the shared transformer are
        // also handled. as() converts the chain to whatever type the view's binder returns, so it
        // comes after the error step and just before subscribe.
        getApi2().reqGoodsDetails(key, map)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())//最后一层异常过滤保护
                .as(view.bindAutoDispose())//为了防止内存泄露 生命周期跟网络请求绑定了，生命周期管理，相当于回收了
                .subscribe(new ResultObserver<GoodsDetailsInfo.DataBean>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, GoodsDetailsInfo.DataBean result, int totalPage) {
                        // The success code and totalPage are discarded; the caller sees only the
                        // message and the details bean.
                        callback.onSuccess(msg, result);
                    }

                    @Override
                    public void onFailure(String msg, int code, String result) {
                        callback.onFailure(msg, result);
                    }
                });
    }

}
