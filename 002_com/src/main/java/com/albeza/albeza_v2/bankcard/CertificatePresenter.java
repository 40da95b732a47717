/*
 * Submits certificate data by merging caller fields into the inherited params map and calling
 * certificate on the api2 service, then delivers a String result to a ResultCallback. The observer
 * uses this presenter's tag and, as the settlement-card presenters do, turns a code 200 failure
 * into a success.
 */
package com.albeza.albeza_v2.bankcard;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

public class CertificatePresenter extends BaseRequest implements ApiCallbacks.CertificateRequest<String> {

    public CertificatePresenter(String tag, BaseView view) {
        super(tag, view);
    }

    @Override
    public void load(Map<String, Object> params, Callbacks.ResultCallback<String> resultCallback) {
        if (resultCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // this.params is the inherited map and params is the argument. Keys already in the map
        // take the argument's values.
        this.params.putAll(params);
        getApi2().certificate(this.params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<String>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, String bean, int page) {
                        resultCallback.onSuccess(msg, bean);
                    }
                    @Override
                    public void onFailure(String msg, int code, String throwable) {
                        // code 为 200 时仍按成功处理
                        if (code==200){
                            // With code 200 the failure text is passed as the success value, so
                            // onSuccess may receive that string rather than a payload.
                            resultCallback.onSuccess(msg, throwable);
                        }else {
                            resultCallback.onFailure(msg, throwable);
                        }
                     }
                });
    }
}
