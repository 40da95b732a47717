/*
 * Loads the list of trade types and hands it to a list-result callback. complete checks that the
 * view and callback exist, shows the view's loading state and sends the inherited params field to
 * the API. The stream goes through the shared transformer and error-resume function and is bound
 * to the view. On success msg, code, data and promptType are forwarded unchanged; on failure msg,
 * code and errorMsg are.
 */
package com.albeza.albeza_v2.e.trade;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.api.TradeTypeListRsBean;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;

public class TradeTypeListPresenter extends BaseRequest
        implements ApiCallbacks.DetailCallback063<List<TradeTypeListRsBean.DataBean>> {

    public TradeTypeListPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void complete(@NonNull  Callbacks.ListResultCallback<List<TradeTypeListRsBean.DataBean>> resultCallback) {
        if (view == null) throw new IllegalStateException("=== updateLoginPwd mView is null===");
        // @NonNull is only an annotation and does not stop a null at run time, so this check still
        // throws IllegalStateException for a null callback.
        if (resultCallback == null) throw new IllegalStateException("=== resultCallBack is null===");
        view.showLoading();
        getApi2().reqTradeTypeList(params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<TradeTypeListRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, List<TradeTypeListRsBean.DataBean> data, int promptType) {
                        resultCallback.onSuccess(msg, code, data, promptType);
                    }

                    @Override
                    public void onFailure(String msg, int code, String errorMsg) {
                        resultCallback.onFailure(msg, code, errorMsg);
                    }
                });
    }
}
