/*
 * Loads the settlement card list from the api2 settleCardList call, using the inherited params map
 * as it is, and hands the list of BankCardInfo.DataBean entries to a ResultCallback. The Rx chain
 * matches the other presenters in this package, and the observer keeps only the message and the
 * data.
 */
package com.albeza.albeza_v2.bankcard;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.BankCardInfo;

import java.util.List;

public class SettleCardListPresenter extends BaseRequest implements ApiCallbacks.SettleCardListRequest<List<BankCardInfo.DataBean>> {

    public SettleCardListPresenter(String tag, BaseView view) {
        super(tag, view);
    }

    /**
     * A null callback throws IllegalStateException before the request starts. The view is used
     * without a check, so it must be non-null.
     */
    @Override
    public void complete(Callbacks.ResultCallback<List<BankCardInfo.DataBean>> resultCallback) {
        if (resultCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        //1、获取完结算卡列表
        getApi2().settleCardList(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<BankCardInfo.DataBean>>() {
                    // The page value is dropped, so this result carries no paging information to
                    // the caller.
                    @Override
                    public void onSuccess(String msg, int code, List<BankCardInfo.DataBean> bean, int page) {
                        resultCallback.onSuccess(msg, bean);
                    }

                    @Override
                    public void onFailure(String msg, int code, String throwable) {
                        resultCallback.onFailure(msg, throwable);
                    }
                });
    }

}
