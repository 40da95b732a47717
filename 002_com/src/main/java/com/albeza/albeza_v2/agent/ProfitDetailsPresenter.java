/*
 * Loads one page of profit details and delivers a single data object through a list callback. load
 * checks its inputs, shows loading and calls reqProfitDetailsData with the page, the page size and
 * the caller's map. It subscribes with a tagged ResultObserver. Both outcomes hide loading before
 * the caller is told.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks.PagedDetailCallback162;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ListResultCallback;
import com.albeza.albeza_v2.bean.ProfitDetailsDataRsBean;

import java.util.Map;

public class ProfitDetailsPresenter  extends BaseRequest implements PagedDetailCallback162<ProfitDetailsDataRsBean.DataBean> {
    public ProfitDetailsPresenter(BaseView mView) {
        super(mView);
    }
    @Override
    public void load(int page, int pageSize, Map<String,Object> params, @NonNull ListResultCallback<ProfitDetailsDataRsBean.DataBean> resultCallBack) {
        if (view == null){
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (resultCallBack == null){
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        view.showLoading();
        // The caller's map goes straight to the request; the inherited params field is neither
        // merged into nor sent, so whatever it holds has no effect on this call.
        getApi2().reqProfitDetailsData(page, pageSize, params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<ProfitDetailsDataRsBean.DataBean>(tag) {
                    @Override
                    public void onSuccess(String desc, int count, ProfitDetailsDataRsBean.DataBean data, int  curPage) {
                        view.hideLoading();
                        resultCallBack.onSuccess( desc, count, data, curPage);
                    }

                    @Override
                    public void onFailure(String errCode, int error, String desc) {
                        view.hideLoading();
                        resultCallBack.onFailure(errCode,error,desc);
                    }
                });
    }

}
