/*
 * Requests one page of settlement records straight from the Retrofit API (reqQuerySettleInfo) with
 * the caller's parameter map and shows the body on ArrivalRecordView. The RxJava chain uses the
 * library's default transformer, ErrorResumeFunction turns stream errors into a result, and
 * SimpleResultObserver splits it into onSuccess and onFailure, both of which hide the loading
 * indicator first.
 */
package com.albeza.albeza_v2.presenter.arrival;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.albeza_v2.api.RetrofitManager;
import com.albeza.albeza_v2.bean.QuerySettleInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one page of the merchant's settlement (arrival) records (grouped by day) with the chosen filters.
 */
public class ArrivalRecordPresenter extends BasePresenter<ArrivalRecordView> {

    public void querySettleInfo(Map<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }

        view.showLoading();
        RetrofitManager.getInstance().getApi2().reqQuerySettleInfo(params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .subscribe(new SimpleResultObserver<QuerySettleInfo>() {
                    @Override
                    public void onSuccess(String tag, QuerySettleInfo data) {
                        view.hideLoading();
                        // A header reporting failure shows its error message, and the body is
                        // still handed to showList; a reply without a header is treated as
                        // success.
                        if (data.getHeader() != null && !data.getHeader().isSucceed()) {
                            view.showError(data.getHeader().getErrMsg());
                        }
                        view.showList(data.getBody());
                    }

                    @Override
                    public void onFailure(String tag, String message) {
                        view.hideLoading();
                        view.showError(message);
                    }
                });
    }
}
