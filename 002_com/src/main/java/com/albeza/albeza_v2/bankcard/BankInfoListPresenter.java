/*
 * Fetches the bank information list from the api2 service using the params map inherited from
 * BaseRequest, and delivers the list of BankInfo.DataBean to a ResultCallback. complete adds no
 * parameters of its own, so the request sends whatever the map already holds. The observer is
 * built with this presenter's tag and drops the code and page values on both paths.
 */
package com.albeza.albeza_v2.bankcard;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.BankInfo;

import java.util.List;

public class BankInfoListPresenter extends BaseRequest implements ApiCallbacks.BankInfoListRequest<List<BankInfo.DataBean>> {

    public BankInfoListPresenter(String tag, BaseView view) {
        super(tag, view);
    }

    /**
     * The view is checked first and then the callback, and each throws IllegalStateException when
     * null. A failed check therefore never starts the request.
     */
    @Override
    public void complete(Callbacks.ResultCallback<List<BankInfo.DataBean>> resultCallback) {
        if (view == null) {
            throw new IllegalStateException("=== listBankInfo view is null===");
        }

        if (resultCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        getApi2().reqBankInfoList(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<BankInfo.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, List<BankInfo.DataBean> bean, int page) {
                        resultCallback.onSuccess(msg, bean);
                    }

                    @Override
                    public void onFailure(String msg, int code, String throwable) {
                        resultCallback.onFailure(msg, throwable);
                    }
                });
    }
}
