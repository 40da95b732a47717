/*
 * Retrieves the feedback problem types and passes them to a callback. load validates the view and
 * the callback, merges the caller's map into the inherited params map, shows loading and sends the
 * caller's map. It forwards the message code with QueryFeedbackProblemTypeRsBean, or the failure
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
import com.albeza.albeza_v2.bean.QueryFeedbackProblemTypeRsBean;

import java.util.Map;

/**
 * 获取用户反馈类型
 */
public class QueryFeedbackProblemTypePresenter extends BaseRequest implements ApiCallbacks.MapResultCallback230<QueryFeedbackProblemTypeRsBean> {


    public QueryFeedbackProblemTypePresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull final Callbacks.ResultCallback<QueryFeedbackProblemTypeRsBean> callback) {
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        // A null callback is refused with IllegalStateException before loading starts, because the
        // @NonNull annotation alone does not stop it.
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        this.params.putAll(params);
        view.showLoading();
        // ErrorResumeFunction replaces any upstream error with the stream the observer continues
        // with, and the view's converter binds the subscription to the view's lifecycle.
        getApi2().reqQueryFeedbackProblemType(params).compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<QueryFeedbackProblemTypeRsBean>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<QueryFeedbackProblemTypeRsBean>(tag) {
                    @Override
                    public void onSuccess(String msgCode, QueryFeedbackProblemTypeRsBean rsBean) {
                        callback.onSuccess(msgCode, rsBean);
                    }

                    @Override
                    public void onFailure(String msgCode, String shortMsg) {
                        callback.onFailure(msgCode, shortMsg);
                    }
                });
    }
}
