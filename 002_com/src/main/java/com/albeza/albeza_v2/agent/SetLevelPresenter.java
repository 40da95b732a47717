/*
 * Submits a level change built from a caller's map and reports it through a two-argument
 * ResultCallback. load merges the map into the inherited params, shows loading and sends that
 * merged field to reqSetLevelData. Success passes on only desc and data. Failure is split by its
 * numeric code, so one failure code is reported to the caller as a success.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks.MapResultCallback156;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;

import java.util.Map;

public class SetLevelPresenter extends BaseRequest  implements MapResultCallback156<String> {

    public SetLevelPresenter(BaseView mView) {
        super(mView);
    }


    @Override
    public void load(Map<String, Object> params, @NonNull ResultCallback<String> resultCallBack) {
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        this.params.putAll(params);
        view.showLoading();
        getApi2().reqSetLevelData(this.params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<String>(tag) {
                    @Override
                    public void onSuccess(String desc, int count, String data, int state) {
                        view.hideLoading();
                        // count and state are dropped because ResultCallback.onSuccess takes only
                        // a description and the data.
                        resultCallBack.onSuccess(desc,data);
                    }

                    @Override
                    public void onFailure(String errCode, int error, String desc) {
                        view.hideLoading();
                        // Example: a failure with error 200 calls onSuccess(errCode, desc), so
                        // errCode fills the description slot and desc the data slot. A failure
                        // with any other code, such as 500, calls onFailure(errCode, desc) and
                        // drops the number.
                        if (error == 200){
                            //升级下级 返回码200提示成功
                            resultCallBack.onSuccess(errCode,desc);
                        }else {
                            resultCallBack.onFailure(errCode,desc);
                        }

                    }
                });
    }
}
