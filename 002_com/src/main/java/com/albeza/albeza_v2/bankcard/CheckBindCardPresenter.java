/*
 * Asks the api2 checkBindCard endpoint whether a card is bound and hands the
 * CheckBindCardInfo.DataBean result to a ResultCallback. It sends the inherited params map
 * unchanged. complete takes no request fields, so the request carries only what params already
 * holds.
 */
package com.albeza.albeza_v2.bankcard;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.CheckBindCardInfo;

public class CheckBindCardPresenter extends BaseRequest implements ApiCallbacks.CheckBindCardRequest<CheckBindCardInfo.DataBean> {

    public CheckBindCardPresenter(String tag, BaseView view) {
        super(tag, view);
    }

    /**
     * A null callback throws IllegalStateException. The view is not checked and is dereferenced by
     * bindAutoDispose.
     */
    @Override
    public void complete(Callbacks.ResultCallback<CheckBindCardInfo.DataBean> resultCallback) {
        if (resultCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
      getApi2().checkBindCard(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<CheckBindCardInfo.DataBean>() {
                    // Only msg and bean reach the caller, and code and page are dropped here.
                    @Override
                    public void onSuccess(String msg, int code, CheckBindCardInfo.DataBean bean, int page) {
                        resultCallback.onSuccess(msg, bean);
                    }
                    @Override
                    public void onFailure(String msg, int code, String throwable) {
                        resultCallback.onFailure(msg, throwable);
                    }
                });
    }
}
