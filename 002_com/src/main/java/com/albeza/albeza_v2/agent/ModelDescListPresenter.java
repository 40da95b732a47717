/*
 * Loads one page of module descriptions and hands the list to a callback, with the view's loading
 * indicator shown while it runs. load validates its inputs and merges the caller's entries into
 * BaseRequest's params map. It then shows loading and sends page, pageSize and that merged map
 * through the shared Rx chain. Either outcome hides loading before calling the matching callback
 * method.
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
import com.albeza.albeza_v2.bean.ModelDescListRsBean;

import java.util.List;
import java.util.Map;

/**
 * 分页加载模块说明列表
 */

public class ModelDescListPresenter extends BaseRequest implements ApiCallbacks.PagedDetailCallback149<List<ModelDescListRsBean.DataBean>> {

    public ModelDescListPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(int page, int pageSize, Map<String, Object> params, @NonNull Callbacks.ListResultCallback<List<ModelDescListRsBean.DataBean>> callback) {
        // Both checks run before showLoading, so throwing here leaves no indicator behind.
        if (null == this.view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == callback) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Merged entries persist across page loads on this instance. If page 1 is requested with
        // {type=x} and page 2 with an empty map, type=x is still sent for page 2.
        this.params.putAll(params);
        this.view.showLoading();
        // page and pageSize are passed through unchecked. On an upstream error,
        // ErrorResumeFunction provides the stream to continue with.
        this.getApi2().reqModelDescListData(page, pageSize, this.params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(this.view.bindAutoDispose())
                .subscribe(new ResultObserver<List<ModelDescListRsBean.DataBean>>(this.tag) {
                    @Override
                    public void onSuccess(String tag, int code, List<ModelDescListRsBean.DataBean> dataBeans, int result) {
                        // hideLoading comes first on each path so the indicator pairs with the
                        // showLoading above.
                        ModelDescListPresenter.this.view.hideLoading();
                        callback.onSuccess(tag, code, dataBeans, result);
                    }

                    @Override
                    public void onFailure(String tag, int code, String msg) {
                        ModelDescListPresenter.this.view.hideLoading();
                        callback.onFailure(tag, code, msg);
                    }
                });
    }

}
