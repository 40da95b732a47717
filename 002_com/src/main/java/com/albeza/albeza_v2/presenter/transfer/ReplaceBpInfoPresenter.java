/*
 * Fetches replacement candidates for a key and a map, and relays one DataBean with code and total
 * to a ListResultCallback. Neither params nor the loading indicator is touched; the key and map go
 * straight to the API.
 */
package com.albeza.albeza_v2.presenter.transfer;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.ListCanReplaceBpInfoRsBean;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ListResultCallback;
import com.albeza.albeza_v2.api2.ApiCallbacks;

import java.util.Map;

public class ReplaceBpInfoPresenter extends BaseRequest implements ApiCallbacks.KeyedDetailCallback084<ListCanReplaceBpInfoRsBean.DataBean> {
    public ReplaceBpInfoPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(String key, Map<String, Object> map, @NonNull ListResultCallback<ListCanReplaceBpInfoRsBean.DataBean> callback) {
        if (view == null) throw new IllegalStateException("=== updateLoginPwd mView is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        // The key precedes map, matching load's own parameter order. Because map is not copied
        // into params, repeated calls share no state through this presenter.
        getApi2().reqListCanReplaceBpInfo(key,map)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())//最后一层异常过滤保护
                .as(view.bindAutoDispose())//为了防止内存泄露 生命周期跟网络请求绑定了，生命周期管理，相当于回收了
                .subscribe(new ResultObserver<ListCanReplaceBpInfoRsBean.DataBean>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, ListCanReplaceBpInfoRsBean.DataBean result, int total) {
                        // All four observer values reach the caller unchanged.
                        callback.onSuccess(msg,code, result,total);
                    }

                    @Override
                    public void onFailure(String msg, int code, String result) {
                        // The failure path keeps the code, so the caller can react to specific
                        // server codes rather than only to the message.
                        callback.onFailure(msg,code, result);
                    }
                });
    }

}
