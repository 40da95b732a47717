/*
 * Loads the current month's income entries as a list and hands them to a callback. complete takes
 * nothing but the callback, so it sends only what the inherited params map already holds through
 * reqCurrentmonthincome. It shows the loading indicator first and hides it in whichever observer
 * method runs. The list, message, code and totalPage are passed through untouched, as are msg,
 * code and errorMsg on failure.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.CurrentmonthincomeRsBean;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;

/**
 * 当月收入
 */
public class CurrentMonthIncomePresenter extends BaseRequest implements ApiCallbacks.CurrentMonthIncomeModel<List<CurrentmonthincomeRsBean.DataBean>> {

    public CurrentMonthIncomePresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void complete(@NonNull Callbacks.ListResultCallback<List<CurrentmonthincomeRsBean.DataBean>> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The indicator is shown only after validation, so a thrown IllegalStateException never
        // leaves it visible with no request to hide it.
        view.showLoading();
        getApi2()
                .reqCurrentmonthincome(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<CurrentmonthincomeRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, List<CurrentmonthincomeRsBean.DataBean> da, int totalPage) {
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
