/*
 * Loads one page of historical reward entries and hands the list and totalPage to a callback. load
 * takes only page, pageSize and the callback. It validates the view and callback, shows the
 * loading indicator, and calls reqhisRewardData with the paging values and the inherited params,
 * which this class never modifies. The ResultObserver hides the indicator and forwards the outcome
 * unchanged.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.HisRewardRsBean;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;

/**
 * 历史奖励
 */
public class HisRewardPresenter extends BaseRequest implements ApiCallbacks.PagedDetailCallback150<List<HisRewardRsBean.DataBean>> {

    public HisRewardPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(int page, int pageSize, @NonNull Callbacks.ListResultCallback<List<HisRewardRsBean.DataBean>> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Showing the indicator comes after both checks, so a rejected call never displays it;
        // both observer methods then hide it, on success or on failure.
        view.showLoading();
        getApi2()
                .reqhisRewardData(page, pageSize, params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<HisRewardRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, List<HisRewardRsBean.DataBean> da, int totalPage) {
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
