/*
 * Sends a new nickname and reports the outcome to a ResultCallback as a message and result string.
 * load stores the name under key "nickName" in the inherited params map and posts that whole map,
 * so any other entries already in it go along too. Success forwards the server's message and
 * result as received. A failure with code 200 is also routed to onSuccess; any other failure goes
 * to onFailure.
 */
package com.albeza.albeza_v2.profile;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

/**
 * 修改昵称
 */

public class UpdateNickNamePresenter extends BaseRequest implements ApiCallbacks.KeyedResultCallback122<String> {

    public UpdateNickNamePresenter(String tag, BaseView mView) {
        super(tag,mView);
    }

    @Override
    public void load( @NonNull String nickName, Callbacks.ResultCallback<String> resultCallback) {
        if (view==null){
            throw new IllegalStateException("=== updateNickName mView is null===");
        }
        if (resultCallback==null){
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // put replaces a nickname left from an earlier call. @NonNull is not checked at runtime
        // here, so a null is put into the map as given.
        this.params.put("nickName",nickName);
        getApi2().updateNickName(this.params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onSuccess(String message, int code, String result, int total) {
                        // Code and total are dropped; callers see only the message and the result.
                        resultCallback.onSuccess(message, result);
                    }

                    @Override
                    public void onFailure(String msg, int code, String result) {
                        // code 为 200 时仍按成功处理
                        if (code == 200) {
                            resultCallback.onSuccess(msg, result);
                        } else {
                            resultCallback.onFailure(msg, result);
                        }
                    }
                });
    }
}
