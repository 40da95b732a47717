/*
 * Sends reqUpdateSettleType. load merges the caller's entries into the inherited params, shows the
 * view's loading indicator, and relays the code and the reply or short message to the callback.
 * The class implements no ApiCallbacks interface, so load overrides nothing here. The chain starts
 * with RxTransformers.defaultTransformer.
 */
package com.albeza.albeza_v2.presenter.merchant2;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.UpdateSettleTypeRsBean;

import java.util.Map;

/**
 * 更新商户结算方式 (merchantNo, settleMethod)
 */
public class UpdateSettleTypeModel extends BaseRequest {

    public UpdateSettleTypeModel(BaseView view) {
        super(view);
    }

    public void load(Map<String, Object> params, @NonNull final Callbacks.ResultCallback<UpdateSettleTypeRsBean> callback) {
        this.params.putAll(params);
        // This class never hides the indicator; the callback has to, in both branches.
        view.showLoading();
        // The explicit type argument on ErrorResumeFunction matches the stream's element,
        // UpdateSettleTypeRsBean.
        getApi2().reqUpdateSettleType(this.params).compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<UpdateSettleTypeRsBean>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<UpdateSettleTypeRsBean>(tag) {
                    @Override
                    public void onSuccess(String msgCode, UpdateSettleTypeRsBean rsBean) {
                        callback.onSuccess(msgCode, rsBean);
                    }

                    @Override
                    public void onFailure(String msgCode, String shortMsg) {
                        callback.onFailure(msgCode, shortMsg);
                    }
                });
    }
}
