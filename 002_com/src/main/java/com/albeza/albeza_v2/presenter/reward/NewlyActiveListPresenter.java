package com.albeza.albeza_v2.presenter.reward;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.ActiveListNewlyRsBean;

import java.util.Map;

public class NewlyActiveListPresenter extends BaseRequest implements ApiCallbacks.PagedDetailCallback104<ActiveListNewlyRsBean.DataBean> {

    public NewlyActiveListPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(int page, int size, Map<String, Object> map,
                     @NonNull Callbacks.ListResultCallback<ActiveListNewlyRsBean.DataBean> callback) {
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The merge changes params, but the request below is given the caller's map.
        params.putAll(map);
        view.showLoading();
        getApi2().reqNewlyActiveList(page, size, map)
            .compose(RxTransformers.transformer())
            .onErrorResumeNext(new ErrorResumeFunction<>())
            .as(view.bindAutoDispose())
            .subscribe(new ResultObserver<ActiveListNewlyRsBean.DataBean>(tag) {
                @Override
                public void onSuccess(String tag, int code, ActiveListNewlyRsBean.DataBean data, int totalPage) {
                    callback.onSuccess(tag, code, data, totalPage);
                }

                @Override
                public void onFailure(String tag, int code, String msg) {
                    callback.onFailure(tag, code, msg);
                }
            });
    }
}
