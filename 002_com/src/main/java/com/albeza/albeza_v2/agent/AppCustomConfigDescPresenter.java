/*
 * Loads the configuration descriptions for one module key and hands the resulting list to a
 * caller's callback, with the view's loading indicator shown while the request runs. load checks
 * the view and the callback, then shows loading. It sends the key together with the params map
 * held by BaseRequest through the shared Rx chain. Both outcomes of the observer hide loading
 * before forwarding their arguments unchanged.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.AppCustomConfigDescRsBean;

import java.util.List;

/**
 * 按模块加载自定义配置说明
 */

public class AppCustomConfigDescPresenter extends BaseRequest implements
        ApiCallbacks.KeyedDetailCallback167<List<AppCustomConfigDescRsBean.DataBean>> {

    public AppCustomConfigDescPresenter(BaseView view) {
        super(view);
    }

    /**
     * Takes a tag for BaseRequest as well as the view; load passes this.tag to ResultObserver, and
     * the observer's callbacks each receive a tag argument.
     */
    public AppCustomConfigDescPresenter(String tag, BaseView view) {
        super(tag, view);
    }

    @Override
    public void load(String key, @NonNull Callbacks.ListResultCallback<List<AppCustomConfigDescRsBean.DataBean>> callback) {
        // Both checks throw before showLoading, so a failed precondition never leaves the
        // indicator on. The callback check still matters because @NonNull is not enforced at
        // runtime.
        if (null == this.view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == callback) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        this.view.showLoading();
        // This presenter never writes to this.params, so the request carries whatever that map
        // already holds. If bindAutoDispose disposes the subscription before a result arrives,
        // neither callback below runs.
        this.getApi2().reqListModuleConfigDescData(key, this.params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(this.view.bindAutoDispose())
                .subscribe(new ResultObserver<List<AppCustomConfigDescRsBean.DataBean>>(this.tag) {
                    @Override
                    public void onSuccess(String tag, int code, List<AppCustomConfigDescRsBean.DataBean> dataBeans, int result) {
                        // Loading is hidden before the callback runs, so the indicator is cleared
                        // even if the callback throws.
                        AppCustomConfigDescPresenter.this.view.hideLoading();
                        callback.onSuccess(tag, code, dataBeans, result);
                    }

                    @Override
                    public void onFailure(String tag, int code, String msg) {
                        AppCustomConfigDescPresenter.this.view.hideLoading();
                        callback.onFailure(tag, code, msg);
                    }
                });
    }

}
