package com.albeza.albeza_v2.presenter.reward;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.ActiverewardinfoRsBean;

import java.util.Map;

public class ActiveRewardInfoPresenter extends BaseRequest implements ApiCallbacks.MapDetailCallback109<ActiverewardinfoRsBean.DataBean> {

    public ActiveRewardInfoPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> map, @NonNull Callbacks.ListResultCallback<ActiverewardinfoRsBean.DataBean> callback) {
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Keys in map replace existing params keys. The merge must come before the request, since
        // params is what gets sent.
        params.putAll(map);
        view.showLoading();
        getApi2().reActiverewardinfo(params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<ActiverewardinfoRsBean.DataBean>(tag) {
                    @Override
                    public void onSuccess(String tag, int code, ActiverewardinfoRsBean.DataBean data, int totalPage) {
                        callback.onSuccess(tag, code, data, totalPage);
                    }

                    @Override
                    public void onFailure(String tag, int code, String msg) {
                        callback.onFailure(tag, code, msg);
                    }
                });
    }
}
