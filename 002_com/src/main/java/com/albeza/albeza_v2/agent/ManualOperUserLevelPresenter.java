/*
 * Sends a manual user-level operation built from a caller's map and reports the string result
 * through a list callback. load checks its inputs, merges the map into the inherited params, shows
 * loading and calls reqManualOperUserLevel with the caller's map. It subscribes with a
 * MultiResultObserver, whose callbacks carry a groupId and a page value beyond what the caller's
 * callback accepts.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.MultiResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks.MapDetailCallback051;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ListResultCallback;

import java.util.Map;

public class ManualOperUserLevelPresenter extends BaseRequest implements MapDetailCallback051<String> {
    public ManualOperUserLevelPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull ListResultCallback<String> resultCallBack) {
        if (view == null){
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (resultCallBack == null){
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        this.params.putAll(params);
        view.showLoading();
        getApi2().reqManualOperUserLevel(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new MultiResultObserver<String>(tag) {
                    @Override
                    public void onSuccess(String desc, int count, String data, String groupId, int state) {
                        view.hideLoading();
                        resultCallBack.onSuccess(desc,count,data,state);
                    }

                    @Override
                    public void onFailure(String errCode, int error, String desc, String groupId, int  curPage) {
                        view.hideLoading();
                        resultCallBack.onFailure(errCode,error,desc);
                    }
                });
    }
}
