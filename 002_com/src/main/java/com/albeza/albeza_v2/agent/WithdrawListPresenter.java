/*
 * Loads one page of data through getApi2().reqWithdrawllist, sending the page numbers and the
 * params map inherited from BaseRequest. load rejects a missing view or callback with
 * IllegalStateException, shows the loading indicator, and subscribes through the shared
 * transformer and the error-resume step. The subscription is bound to the view with AutoDispose.
 * The ResultObserver hides the indicator in both branches and then passes msg, code and the result
 * or time to the caller unchanged.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.WithdrawllistRsBean;

/**
 * Implements WithdrawListCallback and keeps no fields of its own. A page is chosen only by pageNum
 * and pageSize.
 */
public class WithdrawListPresenter extends BaseRequest implements ApiCallbacks.WithdrawListCallback<WithdrawllistRsBean.DataBean> {
    public WithdrawListPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(int pageNum, int pageSize, @NonNull final Callbacks.ListResultCallback<WithdrawllistRsBean.DataBean> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The indicator is shown after both guards, and one of the two observer methods hides it
        // again.
        view.showLoading();
        getApi2().reqWithdrawllist(pageNum, pageSize, params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<WithdrawllistRsBean.DataBean>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, WithdrawllistRsBean.DataBean result, int time) {
                        // Hiding runs before the caller's code, so a callback that opens new UI is
                        // not covered by a stale indicator.
                        view.hideLoading();
                        resultCallBack.onSuccess(msg, code, result, time);
                    }

                    @Override
                    public void onFailure(String msg, int code, String time) {
                        view.hideLoading();
                        resultCallBack.onFailure(msg, code, time);
                    }
                });
    }
}
