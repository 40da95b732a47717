/*
 * Cancels a pending change to settlement information and reports the outcome to a callback. load
 * checks the view and the callback, merges the caller's map into the inherited params map, shows
 * loading and posts the merged map. It then relays the message code with the bean, or the failure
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
import com.albeza.albeza_v2.bean.CancleUpdateSettleRsBean;

import java.util.Map;

/**
 * 取消结算信息修改
 */
public class CancelUpdateSettlePresenter extends BaseRequest implements ApiCallbacks.CancelUpdateSettleModel<CancleUpdateSettleRsBean> {


    public CancelUpdateSettlePresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull final Callbacks.ResultCallback<CancleUpdateSettleRsBean> callback) {
        // Because this throws before showLoading, a missing view or callback never leaves a
        // loading state behind.
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        this.params.putAll(params);
        view.showLoading();
        // defaultTransformer is applied first. Errors are then swapped by ErrorResumeFunction for
        // the stream the observer continues with, and the view's converter ties the subscription
        // to the view's lifecycle.
        getApi2().reqCancelUpdateSettle(this.params).compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<CancleUpdateSettleRsBean>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<CancleUpdateSettleRsBean>(tag) {
                    @Override
                    public void onSuccess(String msgCode, CancleUpdateSettleRsBean rsBean) {
                        callback.onSuccess(msgCode, rsBean);
                    }

                    @Override
                    public void onFailure(String msgCode, String shortMsg) {
                        callback.onFailure(msgCode, shortMsg);
                    }
                });
    }
}
