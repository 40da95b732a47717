/*
 * Loads a list of profit count detail entries for a set of filters supplied by the caller and
 * passes it to a list callback. The load method checks the view and callback, merges the filters
 * into the inherited params, shows the loading indicator, and subscribes to
 * getApi2().reqMyProfitCountListDetails through the shared transformer and error-resume step. Both
 * observer paths hide the indicator first and then forward everything the observer received,
 * including status and total.
 */
package com.albeza.albeza_v2.profit;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.MyProfitCountDetailsInfo;

import java.util.List;
import java.util.Map;

public class MyProfitCountDetailsPresenter extends BaseRequest implements ApiCallbacks.MapDetailCallback192<List<MyProfitCountDetailsInfo.Data>> {
    public MyProfitCountDetailsPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(Map<String, Object> param, @NonNull final Callbacks.ListResultCallback<List<MyProfitCountDetailsInfo.Data>> resultCallBack) {
        if (view == null)
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Filters are merged into params without clearing it, so keys from an earlier load remain
        // and same-named keys are replaced; a null map throws a NullPointerException here, before
        // the indicator appears.
        params.putAll(param);
        view.showLoading();
        getApi2().reqMyProfitCountListDetails(params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<MyProfitCountDetailsInfo.Data>>(tag) {


                    @Override
                    public void onSuccess(String message, int status, List<MyProfitCountDetailsInfo.Data> result, int total) {
                        view.hideLoading();
                        resultCallBack.onSuccess(message, status, result, total);
                    }

                    @Override
                    public void onFailure(String errorMessage, int errorStatus, String message) {
                        view.hideLoading();
                        resultCallBack.onFailure(errorMessage, errorStatus, message);
                    }
                });
    }
}
