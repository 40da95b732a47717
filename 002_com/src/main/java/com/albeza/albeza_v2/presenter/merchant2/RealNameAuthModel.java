/*
 * Submits reqRealNameAuthentication for the settlement account. load refuses to run without a view
 * or a callback, merges the caller's entries into the inherited params, and shows the loading
 * indicator. It relays the observer's code and the reply or short message to the callback. The
 * chain starts with RxTransformers.defaultTransformer rather than applySchedulers.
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
import com.albeza.albeza_v2.bean.RealNameAuthenticationRsBean;

import java.util.Map;

/**
 * 结算账户实名认证(姓名、身份证号、卡号、预留手机号)
 */
public class RealNameAuthModel extends BaseRequest implements ApiCallbacks.MapResultCallback142<RealNameAuthenticationRsBean> {

    public RealNameAuthModel(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull final Callbacks.ResultCallback<RealNameAuthenticationRsBean> callback) {
        // Both checks run before params are touched, so a failed check leaves this.params and the
        // view unchanged. The failure is an IllegalStateException, not a null pointer later in the
        // chain.
        if (view == null) {
            throw new IllegalStateException("=== realNameAuth mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        this.params.putAll(params);
        // The indicator is raised here and not lowered anywhere in this class; the callback must
        // hide it.
        view.showLoading();
        getApi2().reqRealNameAuthentication(this.params).compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<RealNameAuthenticationRsBean>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<RealNameAuthenticationRsBean>(tag) {
                    @Override
                    public void onSuccess(String msgCode, RealNameAuthenticationRsBean rsBean) {
                        callback.onSuccess(msgCode, rsBean);
                    }

                    @Override
                    public void onFailure(String msgCode, String shortMsg) {
                        callback.onFailure(msgCode, shortMsg);
                    }
                });
    }
}
