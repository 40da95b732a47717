/*
 * Sends one reqAutoCheckGetAutoMbpChannel request built from params after the caller's map is
 * merged in. It relays the typed AutoMbpChannelInfo result, or the failure message, to the given
 * ResultCallback under the observer's tag. No parsing happens here, because the API call already
 * yields the bean.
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
import com.albeza.albeza_v2.bean.AutoMbpChannelInfo;

import java.util.Map;

public class AutoMbpChannelPresenter extends BaseRequest implements ApiCallbacks.MapResultCallback031<AutoMbpChannelInfo> {

    public AutoMbpChannelPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> map, @NonNull Callbacks.ResultCallback<AutoMbpChannelInfo> callback) {
        // A null view or callback throws IllegalStateException before any entry is added to params
        // or any request goes out.
        if (view == null) throw new IllegalStateException("=== reqAccDetail mView is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        params.putAll(map);
        getApi2().reqAutoCheckGetAutoMbpChannel(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<AutoMbpChannelInfo>(tag) {
                    @Override
                    public void onSuccess(String tag, AutoMbpChannelInfo info) {
                        callback.onSuccess(tag, info);
                    }

                    @Override
                    public void onFailure(String tag, String msg) {
                        callback.onFailure(tag, msg);
                    }
                });

    }
}
