/*
 * Verifies the current payment password by sending it alone under the key oldPayPwd to the
 * endpoint that is called before a password update. After the view and callback checks, the single
 * value goes into the inherited params map. The call then runs through the shared transformer,
 * error-resume and auto-dispose chain. The observer hands success data straight to the caller. It
 * reclassifies a failure as success when its showType is 200.
 */
package com.albeza.albeza_v2.paypassword;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transform.ResponseTransformer;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

/**
 * @desc 验证旧支付密码的Presenter
 */
public final class VerifyOldPayPwdPresenter extends BaseRequest implements ApiCallbacks.KeyedResultCallback140<String> {


    public VerifyOldPayPwdPresenter(String tag, BaseView mView) {
        super(tag, mView);
    }

    @Override
    public void load(@NonNull String key1, @NonNull final Callbacks.ResultCallback<String> resultCallBack) {

        // This check and the next both throw before params is changed, so a rejected call sends
        // nothing.
        if (view == null) {
            throw new IllegalStateException("=== reqLonin mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // 填入请求参数
        params.put("oldPayPwd", key1);
        // ResponseTransformer unwraps the server response and ErrorResumeFunction handles stream
        // errors; the observer then receives only the mapped success or failure callbacks.
        getApi2().reqBeforeUpdatePayPwd(params).compose(ResponseTransformer.create())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<String>(tag) {
                    @Override
                    public void onSuccess(String msg, int state, String data, int showType) {
                        resultCallBack.onSuccess(msg, data);
                    }

                    @Override
                    public void onFailure(String msg, int showType, String errorCode) {
                        // For showType 200 the failure is passed on through onSuccess, with the
                        // error code as data. For example, showType 200 and code "C" call
                        // onSuccess(msg, "C"), and every other showType calls onFailure(msg, "C").
                        if (showType == 200)
                            resultCallBack.onSuccess(msg, errorCode);
                        else
                            resultCallBack.onFailure(msg, errorCode);
                    }
                });
    }

}
