/*
 * Queries a merchant's settlement type and returns it through a callback. load validates the view
 * and the callback, merges the caller's map into the inherited params map, shows loading and posts
 * the merged map. It forwards the message code and GetMerSettleTypeRsBean, or the failure text,
 * unchanged.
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
import com.albeza.albeza_v2.bean.GetMerSettleTypeRsBean;

import java.util.Map;

/**
 * 查询商户结算方式
 */
public class MerSettleTypePresenter extends BaseRequest implements ApiCallbacks.MapResultCallback100<GetMerSettleTypeRsBean> {


    public MerSettleTypePresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull final Callbacks.ResultCallback<GetMerSettleTypeRsBean> callback) {
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Merging into the inherited map means any key already held there is sent too, with the
        // caller's values winning on duplicates.
        this.params.putAll(params);
        view.showLoading();
        // ErrorResumeFunction swaps an upstream error for the stream the observer then receives,
        // and the view's converter binds the subscription to the view's lifecycle.
        getApi2().reqGetMerSettleType(this.params).compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<GetMerSettleTypeRsBean>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<GetMerSettleTypeRsBean>(tag) {
                    @Override
                    public void onSuccess(String msgCode, GetMerSettleTypeRsBean rsBean) {
                        callback.onSuccess(msgCode, rsBean);
                    }

                    @Override
                    public void onFailure(String msgCode, String shortMsg) {
                        callback.onFailure(msgCode, shortMsg);
                    }
                });
    }
}
