/*
 * Sends a user feedback request and hands its result to the caller's callback. load checks the
 * view and the callback, merges the caller's map into the inherited params map, shows loading and
 * posts the merged map. It then forwards the server's message code with the bean, or the failure
 * code and text, unchanged.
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
import com.albeza.albeza_v2.bean.AddUserFeedbackRsBean;

import java.util.Map;

/**
 * 添加用户反馈
 */
public class AddUserFeedbackPresenter extends BaseRequest implements ApiCallbacks.MapResultCallback231<AddUserFeedbackRsBean> {


    public AddUserFeedbackPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull final Callbacks.ResultCallback<AddUserFeedbackRsBean> callback) {
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        // @NonNull is not enforced at run time, so a null callback is rejected here before any
        // request is sent.
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Caller entries overwrite existing entries with the same key, and a null map makes putAll
        // throw.
        this.params.putAll(params);
        view.showLoading();
        getApi2().reqaddUserFeedback(this.params).compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<AddUserFeedbackRsBean>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<AddUserFeedbackRsBean>(tag) {
                    @Override
                    public void onSuccess(String msgCode, AddUserFeedbackRsBean rsBean) {
                        callback.onSuccess(msgCode, rsBean);
                    }

                    @Override
                    public void onFailure(String msgCode, String shortMsg) {
                        callback.onFailure(msgCode, shortMsg);
                    }
                });
    }
}
