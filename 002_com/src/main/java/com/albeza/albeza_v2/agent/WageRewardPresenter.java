/*
 * Loads one page of data through getApi2().reqWagerewardData, sending the page numbers and the
 * inherited params after the caller's map is merged in. load checks that the view and the callback
 * are present, shows the loading indicator, merges the map, and subscribes. The subscription goes
 * through the shared transformer and the error-resume step and is bound to the view's AutoDispose
 * scope. In both branches the ResultObserver hides the indicator first and then forwards msg, code
 * and the result or time without changes.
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
import com.albeza.albeza_v2.bean.WagerewardRsBean;

import java.util.Map;

/**
 * Implements PagedDetailCallback090. Each success delivers a single DataBean for the requested
 * page.
 */
public class WageRewardPresenter extends BaseRequest implements ApiCallbacks.PagedDetailCallback090<WagerewardRsBean.DataBean> {
    public WageRewardPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(int pageNum, int pageSize, Map<String, Object> param, @NonNull final Callbacks.ListResultCallback<WagerewardRsBean.DataBean> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        view.showLoading();
        // Map.putAll replaces values for keys that are already present, so the caller's values
        // take priority over earlier entries in params.
        this.params.putAll(param);
        // The merged params object itself is passed to the API, not a copy made at this point.
        getApi2().reqWagerewardData(pageNum, pageSize, params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<WagerewardRsBean.DataBean>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, WagerewardRsBean.DataBean result, int time) {
                        view.hideLoading();
                        resultCallBack.onSuccess(msg, code, result, time);
                    }

                    @Override
                    public void onFailure(String msg, int code, String time) {
                        view.hideLoading();
                        resultCallBack.onFailure(msg, code, time);
                    }
                });
    }
}
