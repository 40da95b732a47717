/*
 * Loads trend data as one Data object for the filters a caller supplies. load rejects a missing
 * view or callback with IllegalStateException, merges the map into the inherited params, shows the
 * loading indicator and requests reqDataTrend with params. The ResultObserver, scoped by the
 * view's bindAutoDispose, hides the indicator and hands the outcome to the callback.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.DataCountTrendInfo;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

/**
 * 数据趋势
 */
public class DataTrendPresenter extends BaseRequest implements ApiCallbacks.MapDetailCallback057<DataCountTrendInfo.Data> {

    public DataTrendPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(Map<String, Object> map, @NonNull Callbacks.ListResultCallback<DataCountTrendInfo.Data> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The map is merged without a null check. Entries merged now remain in params for later
        // loads on this instance, so a call with {type=1} followed by one with {} still sends
        // type=1.
        params.putAll(map);
        view.showLoading();
        getApi2()
                .reqDataTrend(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<DataCountTrendInfo.Data>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, DataCountTrendInfo.Data da, int totalPage) {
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
