/*
 * Loads a single DataHomeInfo.Data object, with optional extra query values from the caller. load
 * validates the view and callback, merges a non-null map into params, shows the loading indicator
 * and requests reqDataHome. The observer hides the indicator and forwards the result or failure
 * unchanged.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.DataHomeInfo;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

/**
 * 首页数据
 */
public class DataHomePresenter extends BaseRequest implements ApiCallbacks.MapDetailCallback050<DataHomeInfo.Data> {

    public DataHomePresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(Map<String, Object> map, @NonNull Callbacks.ListResultCallback<DataHomeInfo.Data> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // A null map is skipped rather than merged, so the request goes out with params as already
        // held; a call with null after one with {a=1} still sends a=1.
        if (null != map) {
            params.putAll(map);
        }
        view.showLoading();
        getApi2()
                .reqDataHome(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<DataHomeInfo.Data>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, DataHomeInfo.Data da, int totalPage) {
                        view.hideLoading();
                        resultCallBack.onSuccess(msg, code, da, totalPage);
                    }

                    @Override
                    public void onFailure(String msg, int code, String errorMsg) {
                        view.hideLoading();
                        resultCallBack.onFailure(msg, code, errorMsg);
                    }
                })
        ;
    }

}
