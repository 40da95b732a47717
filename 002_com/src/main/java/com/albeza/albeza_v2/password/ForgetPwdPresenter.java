/*
 * Sends a forgotten-password request and reports the outcome through a tag-aware result callback.
 * The constructor passes its tag and view to BaseRequest. load merges the caller's params into the
 * inherited map and sends that merged map through reqForGetPwd, applying the shared scheduler and
 * error-resume steps and the view's auto-dispose scope. No loading state is shown before the
 * request.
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

public final class ForgetPwdPresenter extends BaseRequest implements ApiCallbacks.MapResultCallback187<ForGetPwdInfo> {

    /**
     * The observer in load is built from the inherited tag field that this constructor supplies.
     */
    public ForgetPwdPresenter(String tag, BaseView view) {
        super(tag, view);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull final Callbacks.ResultCallback<ForGetPwdInfo> callback) {

        if (view == null)
            throw new IllegalStateException("=== reqLonin mView is null===");
        if (callback == null)
            throw new IllegalStateException("=== resultCallBack is null===");

        this.params.putAll(params);

        // Since this.params is sent rather than the argument, any entries already in the inherited
        // map travel with the caller's, and caller keys overwrite duplicates.
        getApi2()
                .reqForGetPwd(this.params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<ForGetPwdInfo>(tag) {
                    @Override
                    public void onSuccess(String busTag, ForGetPwdInfo resultData) {
                        // Only the tag and data reach the callback; there is no status or page
                        // size in this observer's callbacks.
                        callback.onSuccess(busTag, resultData);
                    }

                    @Override
                    public void onFailure(String busTag, String error) {
                        callback.onFailure(busTag,error);
                    }
                });
    }
}
