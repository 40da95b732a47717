/*
 * Loads member details for a caller-supplied parameter map and delivers the single data object to
 * a callback. load checks its inputs and merges the caller's entries into the params map held by
 * BaseRequest. It then shows loading and sends that merged map through the shared Rx chain. Either
 * result hides loading before the callback receives the observer's arguments unchanged.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.MemberInfoRsBean;

import java.util.Map;

/**
 * 会员详情
 */

public class MemberInfoPresenter2 extends BaseRequest implements ApiCallbacks.MapDetailCallback158<MemberInfoRsBean.DataBean> {

    public MemberInfoPresenter2(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull Callbacks.ListResultCallback<MemberInfoRsBean.DataBean> callback) {
        // Throws before showing loading when either the view or the callback is null.
        if (null == this.view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == callback) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Because the map is merged rather than replaced, a key sent in an earlier call on this
        // instance is still sent now unless the new map overwrites it.
        this.params.putAll(params);
        this.view.showLoading();
        // ErrorResumeFunction supplies the stream to continue with on an upstream error.
        // bindAutoDispose ties disposal to the view's scope, and after disposal no callback below
        // fires.
        this.getApi2().reqMemberInfoData(this.params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(this.view.bindAutoDispose())
                .subscribe(new ResultObserver<MemberInfoRsBean.DataBean>(this.tag) {
                    @Override
                    public void onSuccess(String tag, int code, MemberInfoRsBean.DataBean data, int result) {
                        // Loading is hidden first so the indicator is gone even if the callback
                        // throws.
                        MemberInfoPresenter2.this.view.hideLoading();
                        callback.onSuccess(tag, code, data, result);
                    }

                    @Override
                    public void onFailure(String tag, int code, String msg) {
                        MemberInfoPresenter2.this.view.hideLoading();
                        callback.onFailure(tag, code, msg);
                    }
                });
    }

}
