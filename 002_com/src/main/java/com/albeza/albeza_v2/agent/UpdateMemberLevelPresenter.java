/*
 * Sends one request through getApi2().reqUpdateMemberLevelData and reports the outcome as a String
 * result. load checks that the view and the callback are present, merges the caller's map into the
 * params inherited from BaseRequest, and shows the loading indicator. The request goes through the
 * shared transformer and the error-resume step, and is bound to the view with AutoDispose. Unlike
 * its siblings, it uses the two-argument ResultCallback. Success forwards only msg and the result,
 * and failure picks success or failure based on the code.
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

import java.util.Map;

/**
 * Implements MapResultCallback001 with a String result and adds no state beyond what BaseRequest
 * provides.
 */
public class UpdateMemberLevelPresenter extends BaseRequest implements ApiCallbacks.MapResultCallback001<String> {

    public UpdateMemberLevelPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(Map<String, Object> param, @NonNull final Callbacks.ResultCallback<String> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Map.putAll replaces existing keys. If params holds k=1 and param holds k=2, the request
        // is sent with k=2.
        this.params.putAll(param);
        view.showLoading();
        getApi2().reqUpdateMemberLevelData(params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<String>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, String result, int time) {
                        view.hideLoading();
                        // The result is forwarded together with msg, and the code and time are
                        // dropped.
                        resultCallBack.onSuccess(msg, result);
                    }

                    @Override
                    public void onFailure(String msg, int code, String time) {
                        view.hideLoading();
                        // a 200 code on the failure path is still reported as success
                        if (code == 200) {
                            // With code 200 and time "t", the caller receives onSuccess(msg, "t").
                            // With any other code, for example 500, it receives onFailure(msg,
                            // "t").
                            resultCallBack.onSuccess(msg, time);
                        }else {
                            resultCallBack.onFailure(msg, time);
                        }
                    }
                });
    }
}
