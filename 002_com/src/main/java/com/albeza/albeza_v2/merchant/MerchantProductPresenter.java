/*
 * Fetches merchant product content for a caller's map and reports it through a ResultCallback.
 * load checks the view and the callback, merges the map into the inherited params and sends the
 * merged field to reqMerchantGetProduct. A SimpleResultObserver built from the inherited tag
 * forwards its two values in both outcomes. No loading indicator is shown or hidden.
 */
package com.albeza.albeza_v2.merchant;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks.MapResultCallback028;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.ContentBeanInfo;

import java.util.Map;

public class MerchantProductPresenter extends BaseRequest implements MapResultCallback028<ContentBeanInfo> {
    public MerchantProductPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull ResultCallback<ContentBeanInfo> resultCallBack) {
        if (view == null) {
            // The view is used only for the auto-dispose binding here, so a null view is rejected
            // before the request is built.
            throw new IllegalStateException("=== reqAccDetail mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        this.params.putAll(params);
        // putAll removes no keys, so the request carries this call's keys plus any still in the
        // field from earlier calls.
        getApi2().reqMerchantGetProduct(this.params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<ContentBeanInfo>(tag) {
                    @Override
                    public void onSuccess(String desc, ContentBeanInfo data) {
                        resultCallBack.onSuccess(desc, data);
                    }

                    @Override
                    public void onFailure(String errCode, String desc) {
                        resultCallBack.onFailure(errCode, desc);
                    }
                });
    }
}
