/*
 * Loads level management entries for a parameter map supplied by the caller and passes them to a
 * list callback. load checks the view and the callback, merges the map into the inherited params,
 * shows loading and calls reqLevelManagement. A tagged ResultObserver receives the reply. Each
 * outcome hides loading first and then forwards either desc, count, data and state, or errCode,
 * error and desc.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks.MapDetailCallback052;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ListResultCallback;
import com.albeza.albeza_v2.bean.LevelManagementRsBean;

import java.util.List;
import java.util.Map;

public class LevelManagementPresenter extends BaseRequest implements MapDetailCallback052<List<LevelManagementRsBean.DataBean>> {
    public LevelManagementPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull ListResultCallback<List<LevelManagementRsBean.DataBean>> resultCallBack) {
        if (view == null){
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (resultCallBack == null){
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // putAll adds or replaces keys in the shared field and removes none, so keys passed in
        // earlier calls remain in it.
        this.params.putAll(params);
        view.showLoading();
        // The request is given the caller's map as passed, not the merged field, so only this
        // call's keys are sent.
        getApi2().reqLevelManagement(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<LevelManagementRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String desc, int count, List<LevelManagementRsBean.DataBean> data, int state) {
                        view.hideLoading();
                        resultCallBack.onSuccess(desc,count,data,state);
                    }

                    @Override
                    public void onFailure(String errCode, int error, String desc) {
                        view.hideLoading();
                        resultCallBack.onFailure(errCode,error,desc);
                    }
                });
    }

}
