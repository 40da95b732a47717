/*
 * Requests the list of industry MCC entries and hands it to a callback. load validates the view
 * and the callback, merges the caller's map into the inherited params map, shows loading and sends
 * the caller's map. It forwards the message code with IndustryMccGetListRsBean, or the failure
 * code and text.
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
import com.albeza.albeza_v2.bean.IndustryMccGetListRsBean;

import java.util.Map;

/**
 * 查询行业MCC列表
 */
public class IndustryMccPresenter extends BaseRequest implements ApiCallbacks.MapResultCallback155<IndustryMccGetListRsBean> {


    public IndustryMccPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull final Callbacks.ResultCallback<IndustryMccGetListRsBean> callback) {
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        // @NonNull does not stop a null at run time, so this check throws before any request is
        // made or loading is shown.
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        this.params.putAll(params);
        view.showLoading();
        // ErrorResumeFunction replaces any upstream error with the stream the observer continues
        // with, and the view's converter limits the subscription to the view's lifetime.
        getApi2().reqIndustryMccGetList(params).compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<IndustryMccGetListRsBean>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<IndustryMccGetListRsBean>(tag) {
                    @Override
                    public void onSuccess(String msgCode, IndustryMccGetListRsBean rsBean) {
                        callback.onSuccess(msgCode, rsBean);
                    }

                    @Override
                    public void onFailure(String msgCode, String shortMsg) {
                        callback.onFailure(msgCode, shortMsg);
                    }
                });
    }
}
