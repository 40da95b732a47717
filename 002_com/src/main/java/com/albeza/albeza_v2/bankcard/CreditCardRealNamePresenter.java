/*
 * Submits credit-card real-name data through reqCreditCardRealName on the api2 service and returns
 * a CreditCardRealNameInfo to the caller. load checks the view and the callback first, then merges
 * the supplied map into the inherited params. It subscribes with a SimpleResultObserver, whose
 * callbacks carry no code or page, so nothing needs to be discarded.
 */
package com.albeza.albeza_v2.bankcard;

import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.CreditCardRealNameInfo;

import java.util.Map;

public class CreditCardRealNamePresenter extends BaseRequest implements ApiCallbacks.MapResultCallback233 {

    public CreditCardRealNamePresenter(String tag, BaseView view) {
        super(tag, view);
    }

    /**
     * Map and ResultCallback are raw types here, so the compiler checks neither the entries nor
     * the callback's result type. The bean is passed on as a CreditCardRealNameInfo.
     */
    @Override
    public void load(Map data, Callbacks.ResultCallback resultCallback) {
        if (view == null) {
            throw new IllegalStateException("=== sendSMSCode mView is null===");
        }
        if (resultCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        this.params.putAll(data);
        getApi2().reqCreditCardRealName(this.params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<CreditCardRealNameInfo>(tag) {
                    @Override
                    public void onSuccess(String msg, CreditCardRealNameInfo bean) {
                        resultCallback.onSuccess(msg, bean);
                    }

                    @Override
                    public void onFailure(String msg, String throwable) {
                        resultCallback.onFailure(msg, throwable);
                    }
                });
    }

}
