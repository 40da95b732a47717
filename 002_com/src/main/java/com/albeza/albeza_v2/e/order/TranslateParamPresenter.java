/*
 * Requests a translation-parameter record and passes it to a result callback. complete takes no
 * parameters of its own: it sends the inherited params field as it stands, so any entries must be
 * put there before the call. It runs the request through the shared transformer and error-resume
 * function, binds it to the view and forwards the record or the failure text.
 */
package com.albeza.albeza_v2.e.order;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.GetTranslateParamInfo;

public class TranslateParamPresenter extends BaseRequest
        implements ApiCallbacks.ResultCallback212<GetTranslateParamInfo.DataBean> {

    public TranslateParamPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void complete(Callbacks.ResultCallback<GetTranslateParamInfo.DataBean> resultCallback) {
        if (view == null) throw new IllegalStateException("=== reqAccDetail view is null===");
        if (resultCallback == null) throw new IllegalStateException("=== resultCallBack is null===");
        getApi2().reqGetTranslateParam(params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<GetTranslateParamInfo.DataBean>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, GetTranslateParamInfo.DataBean data, int promptType) {
                        // Only the message and data reach the callback; code and promptType are
                        // dropped, and failures also lose their code.
                        resultCallback.onSuccess(msg, data);
                    }

                    @Override
                    public void onFailure(String msg, int code, String errorMsg) {
                        resultCallback.onFailure(msg, errorMsg);
                    }
                });
    }
}
