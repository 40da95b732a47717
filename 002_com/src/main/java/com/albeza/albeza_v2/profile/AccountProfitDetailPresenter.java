/*
 * Fetches one page of account profit-sharing detail rows and passes the list and total to the
 * caller. The flow matches the other paged loaders: check the view and callback, show the loading
 * indicator, run the request, and hide the indicator before forwarding either outcome. The
 * difference is that the caller's params map is sent directly instead of being merged into the
 * inherited map.
 */
package com.albeza.albeza_v2.profile;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.AccountProfitDetailRsBean;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;
import java.util.Map;

/**
 * 账户分润明细（分页）
 */

public class AccountProfitDetailPresenter extends BaseRequest implements ApiCallbacks.AccountProfitDetailRequest<List<AccountProfitDetailRsBean.DataBean>> {
    public AccountProfitDetailPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(int pageNo, int pageSize, Map<String, Object> params, @NonNull Callbacks.ListResultCallback<List<AccountProfitDetailRsBean.DataBean>> resultCallback) {
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (resultCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        view.showLoading();
        // The caller's map goes out as given, so nothing left in the inherited params by other
        // calls is added, and each request carries only what this call supplies.
        getApi2().reqAccountProfitDetailData(pageNo, pageSize, params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<AccountProfitDetailRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String message, int code, List<AccountProfitDetailRsBean.DataBean> result, int total) {
                        view.hideLoading();
                        resultCallback.onSuccess(message, code, result, total);
                    }

                    @Override
                    public void onFailure(String msg, int code, String result) {
                        // The indicator is hidden on failure too, so an error response leaves no
                        // spinner behind.
                        view.hideLoading();
                        resultCallback.onFailure(msg, code, result);
                    }
                });
    }

}
