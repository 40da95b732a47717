/*
 * Looks up bank details for a card number supplied in the caller's map and reports them to a
 * callback. load requires a view and a callback, shows loading and sends the request. It relays
 * the message code and GetBankCodeInfoRsBean on success, or the code and short message on failure.
 */
package com.albeza.albeza_v2.presenter.merchant2;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.GetBankCodeInfoRsBean;

import java.util.Map;

/**
 * 根据卡号查询银行相关信息
 */
public class BankCodeInfoPresenter extends BaseRequest implements ApiCallbacks.BankCodeInfoModel<GetBankCodeInfoRsBean> {


    public BankCodeInfoPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull final Callbacks.ResultCallback<GetBankCodeInfoRsBean> callback) {
        // Both checks throw IllegalStateException before loading is shown, so a failed check
        // leaves the view untouched.
        if (view == null) {
            throw new IllegalStateException("=== mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        this.params.putAll(params);
        view.showLoading();
        // ErrorResumeFunction supplies the stream that replaces any upstream error, and the view's
        // converter binds the subscription to the view's lifecycle.
        getApi2().reqGetBankCodeInfo(params).compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<GetBankCodeInfoRsBean>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<GetBankCodeInfoRsBean>(tag) {
                    @Override
                    public void onSuccess(String msgCode, GetBankCodeInfoRsBean rsBean) {
                        callback.onSuccess(msgCode, rsBean);
                    }

                    @Override
                    public void onFailure(String msgCode, String shortMsg) {
                        callback.onFailure(msgCode, shortMsg);
                    }
                });
    }
}
