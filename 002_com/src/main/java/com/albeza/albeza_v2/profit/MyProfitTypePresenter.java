/*
 * Fetches the list of profit types using only the inherited params and returns it to a list
 * callback. The complete method takes no argument besides the callback; it checks the view and
 * callback, shows the loading indicator, and subscribes to getApi2().reqDataCountProfitTypeList
 * through the shared transformer and error-resume step. Each observer path hides the indicator and
 * then forwards all the values it received, so the caller sees status, total and error status as
 * well as the messages.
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
import com.albeza.albeza_v2.bean.MyProfitTypeListInfo;

import java.util.List;

public class MyProfitTypePresenter extends BaseRequest implements ApiCallbacks.DetailCallback190<List<MyProfitTypeListInfo.Data>> {
    public MyProfitTypePresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void complete(@NonNull final Callbacks.ListResultCallback<List<MyProfitTypeListInfo.Data>> resultCallBack) {
        if (view == null)
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Showing the indicator after the checks means a failed precondition never leaves a
        // loading indicator on screen.
        view.showLoading();
        getApi2().reqDataCountProfitTypeList(params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<MyProfitTypeListInfo.Data>>(tag) {


                    @Override
                    public void onSuccess(String message, int status, List<MyProfitTypeListInfo.Data> result, int total) {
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
