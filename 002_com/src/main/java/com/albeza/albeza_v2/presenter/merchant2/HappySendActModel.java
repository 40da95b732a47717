/*
 * Performs the reqHappySendAct request for a caller. load copies the given entries into the
 * inherited params and subscribes through the project's scheduler and error-resume transformers,
 * bound to the view. It forwards the tag with either the HappySendAct_Info reply or the failure
 * message to the callback. No loading indicator is touched here.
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
import com.albeza.albeza_v2.bean.HappySendAct_Info;

import java.util.Map;

/**
 * Queries the merchant's activation campaign (reqHappySendAct): sends the caller's entries with the public params and passes the whole reply to
 * the callback.
 */
public class HappySendActModel extends BaseRequest implements ApiCallbacks.MapResultCallback092<HappySendAct_Info> {

    public HappySendActModel(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull Callbacks.ResultCallback<HappySendAct_Info> callback) {
        // Must come before the request is built, since reqHappySendAct is called with this.params.
        this.params.putAll(params);
        getApi2().reqHappySendAct(this.params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<HappySendAct_Info>(tag) {
                    @Override
                    public void onSuccess(String tag, HappySendAct_Info bean) {
                        callback.onSuccess(tag, bean);
                    }

                    @Override
                    public void onFailure(String tag, String msg) {
                        callback.onFailure(tag, msg);
                    }
                });
    }
}
