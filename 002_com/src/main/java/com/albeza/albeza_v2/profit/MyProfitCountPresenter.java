/*
 * Requests one page of profit count entries, filtered by a map supplied by the caller, and returns
 * the list to a list callback. The load method validates the view and callback, merges the filters
 * into the inherited params, shows the loading indicator, and passes page and pageSize as separate
 * arguments to getApi2().reqMyProfitCountList alongside params. The observer hides the indicator
 * on either outcome and forwards either the message, status, list and total, or the failure texts
 * and error status.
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
import com.albeza.albeza_v2.bean.MyProfitCountInfo;

import java.util.List;
import java.util.Map;

public class MyProfitCountPresenter extends BaseRequest implements ApiCallbacks.PagedDetailCallback193<List<MyProfitCountInfo.Data>> {
    public MyProfitCountPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(int page, int pageSize, Map<String, Object> param, @NonNull final Callbacks.ListResultCallback<List<MyProfitCountInfo.Data>> resultCallBack) {
        if (view == null)
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        params.putAll(param);
        view.showLoading();
        // page and pageSize go to the API call directly rather than into params, so afterwards
        // params holds only the merged filters plus whatever it held before.
        getApi2().reqMyProfitCountList(page,pageSize,params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<MyProfitCountInfo.Data>>(tag) {


                    @Override
                    public void onSuccess(String message, int status, List<MyProfitCountInfo.Data> result, int total) {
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
