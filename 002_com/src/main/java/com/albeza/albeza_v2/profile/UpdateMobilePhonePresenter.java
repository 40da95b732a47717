/*
 * Submits a change of the login mobile number and reports the outcome as a message and result
 * string. load merges the caller's fields into the inherited params map and sends that map, with
 * no loading indicator. A success with an empty result is given a fixed message saying the number
 * was changed and asking the user to log in again. A failure carrying code 200 is passed on as
 * success.
 */
package com.albeza.albeza_v2.profile;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

/**
 * 修改登录手机号
 */

public class UpdateMobilePhonePresenter extends BaseRequest implements ApiCallbacks.MapResultCallback141<String> {

    public UpdateMobilePhonePresenter(String tag, BaseView mView) {
        super(tag,mView);
    }
    @Override
    public void load(Map<String, Object> params, Callbacks.ResultCallback<String> resultCallback) {
        if (view==null){
            throw new IllegalStateException("=== updateNickName mView is null===");
        }
        if (resultCallback==null){
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Merging keeps any entries already in the inherited map, so they are sent along with the
        // caller's fields. A null params argument throws here.
        this.params.putAll(params);
        getApi2().requpdateLoginMobilePhone(this.params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onSuccess(String message, int code, String result, int total) {
                        // TextUtils.isEmpty treats null and "" the same, so both get the fallback
                        // text.
                        if (!TextUtils.isEmpty(result)){
                            resultCallback.onSuccess(message, result);
                        }else{
                            resultCallback.onSuccess(message, "恭喜您，手机号修改成功，为了账户安全，请重新登录");
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code, String result) {
                        // code 为 200 时仍按成功处理
                        if (code == 200) {
                            // On this path the raw result is forwarded without the fallback text,
                            // so it may be empty or null.
                            resultCallback.onSuccess(msg, result);
                        } else {
                            resultCallback.onFailure(msg, result);
                        }
                    }
                });
    }
}
