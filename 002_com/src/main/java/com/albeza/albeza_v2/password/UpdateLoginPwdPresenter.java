/*
 * Submits a login-password change and reports the result through a tag-aware callback. A tag and
 * view are given to BaseRequest at construction. load rejects a null view or callback and merges
 * the caller's params into the inherited map. It then posts that merged map through
 * reqUpdateLoginPassword under the shared scheduler and error-resume transformers and the view's
 * auto-dispose scope. Unlike the points presenters, no loading state is shown.
 */
package com.albeza.albeza_v2.password;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.util.RxSchedulers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.ForGetPwdInfo;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

public final class UpdateLoginPwdPresenter extends BaseRequest implements ApiCallbacks.MapResultCallback188<ForGetPwdInfo> {

    public UpdateLoginPwdPresenter(String tag, BaseView view) {
        super(tag, view);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull final Callbacks.ResultCallback<ForGetPwdInfo> callback) {

        // Both checks throw IllegalStateException before the params merge, so a rejected call
        // leaves the inherited map untouched.
        if (view == null)
            throw new IllegalStateException("=== reqLonin mView is null===");
        if (callback == null)
            throw new IllegalStateException("=== resultCallBack is null===");

        this.params.putAll(params);

        // The merged this.params is what is sent, so earlier entries in the inherited map are
        // included and caller values replace duplicate keys.
        getApi2()
                .reqUpdateLoginPassword(this.params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<ForGetPwdInfo>(tag) {
                    @Override
                    public void onSuccess(String tag, ForGetPwdInfo result) {
                        // The ForGetPwdInfo result is forwarded with its tag; failures carry only
                        // the tag and an error string.
                        callback.onSuccess(tag, result);
                    }

                    @Override
                    public void onFailure(String tag, String error) {
                        callback.onFailure(tag,error);
                    }
                });
    }
}
