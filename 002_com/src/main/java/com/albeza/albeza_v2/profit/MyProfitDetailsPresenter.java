/*
 * Loads profit details for a page and page size plus caller filters and hands the result to a list
 * callback, though the payload here is one MyProfitDetailsInfo.Data object rather than a List. The
 * load method checks the view and callback, merges the filters into the inherited params, shows
 * the loading indicator, and calls getApi2().reqMyProfitDetails. Both observer paths hide the
 * indicator before forwarding, and the success path passes status and total through unchanged.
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
import com.albeza.albeza_v2.bean.MyProfitDetailsInfo;

import java.util.Map;

public class MyProfitDetailsPresenter extends BaseRequest implements ApiCallbacks.PagedDetailCallback191<MyProfitDetailsInfo.Data> {
    public MyProfitDetailsPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(int page, int pageSize, Map<String, Object> param, @NonNull final Callbacks.ListResultCallback<MyProfitDetailsInfo.Data> resultCallBack) {
        if (view == null)
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Merging keeps any earlier keys in params, so a filter that was sent before but omitted
        // in this call is still sent; a null map throws here, before the request or the indicator.
        params.putAll(param);
        view.showLoading();
        getApi2().reqMyProfitDetails(page,pageSize,params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<MyProfitDetailsInfo.Data>(tag) {


                    @Override
                    public void onSuccess(String message, int status, MyProfitDetailsInfo.Data result, int total) {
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
