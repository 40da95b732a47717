/*
 * Requests mount-achievement data for a caller's parameter map and delivers the single result
 * object to a callback. load checks the view and the callback, adds the caller's entries to
 * BaseRequest's params map, shows loading and sends that merged map. Success and failure both hide
 * loading, then forward the observer's arguments unchanged.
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
import com.albeza.albeza_v2.bean.MountAchievementInfo;

import java.util.Map;

/**
 * 挂载业绩
 */

public class MountAchievementPresenter extends BaseRequest implements
        ApiCallbacks.MapDetailCallback204<MountAchievementInfo.Data> {

    public MountAchievementPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull Callbacks.ListResultCallback<MountAchievementInfo.Data> callback) {
        // Both null checks throw before showLoading, so an invalid call never leaves the indicator
        // on screen.
        if (null == this.view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == callback) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // putAll keeps keys from earlier calls on this instance. With {a=1} then {b=2}, the second
        // request carries a=1 and b=2, and a repeated key keeps the newer value.
        this.params.putAll(params);
        this.view.showLoading();
        // The subscription is bound to the view's scope through bindAutoDispose. If it is disposed
        // first, neither callback runs.
        this.getApi2().reqMountAchievement(this.params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(this.view.bindAutoDispose())
                .subscribe(new ResultObserver<MountAchievementInfo.Data>(this.tag) {
                    @Override
                    public void onSuccess(String tag, int code, MountAchievementInfo.Data data, int result) {
                        // Loading is cleared before the callback, so it is cleared even if the
                        // callback throws.
                        MountAchievementPresenter.this.view.hideLoading();
                        callback.onSuccess(tag, code, data, result);
                    }

                    @Override
                    public void onFailure(String tag, int code, String msg) {
                        MountAchievementPresenter.this.view.hideLoading();
                        callback.onFailure(tag, code, msg);
                    }
                });
    }

}
