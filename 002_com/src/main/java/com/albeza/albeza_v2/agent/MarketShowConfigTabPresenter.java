/*
 * Fetches the market show configuration tabs and passes them to a list callback. complete checks
 * the view and the callback, shows loading and sends the inherited params map to
 * reqSelectMarketShowConfigTab. It subscribes with a ResultObserver built from the inherited tag.
 * Both outcomes hide loading before the caller hears of them.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks.DetailCallback055;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ListResultCallback;
import com.albeza.albeza_v2.bean.SelectMarketShowConfigTabRsBean;

import java.util.List;

public class MarketShowConfigTabPresenter extends BaseRequest implements DetailCallback055<List<SelectMarketShowConfigTabRsBean.DataBean>> {
    public MarketShowConfigTabPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void complete(@NonNull ListResultCallback<List<SelectMarketShowConfigTabRsBean.DataBean>> resultCallBack) {
        // The view is used for showLoading, bindAutoDispose and both callbacks, so a missing view
        // is rejected before anything starts.
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        params.putAll(this.params);
        view.showLoading();
        // No caller map is taken, so any filter values have to be in the inherited params field
        // already when complete runs.
        getApi2().reqSelectMarketShowConfigTab(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<SelectMarketShowConfigTabRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String desc, int count, List<SelectMarketShowConfigTabRsBean.DataBean> data, int state) {
                        view.hideLoading();
                        resultCallBack.onSuccess(desc, count, data,state);
                    }

                    @Override
                    public void onFailure(String errCode, int error, String desc) {
                        view.hideLoading();
                        resultCallBack.onFailure(errCode,error,desc);
                    }
                });
    }
}
