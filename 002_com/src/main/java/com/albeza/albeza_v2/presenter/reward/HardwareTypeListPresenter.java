package com.albeza.albeza_v2.presenter.reward;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.HardwareTypeListRsBean;

import java.util.List;
import java.util.Map;

public class HardwareTypeListPresenter extends BaseRequest implements ApiCallbacks.MapDetailCallback111<List<HardwareTypeListRsBean.DataBean>> {

    public HardwareTypeListPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> map, @NonNull Callbacks.ListResultCallback<List<HardwareTypeListRsBean.DataBean>> callback) {
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // This runs after both guards, so an exception from either one leaves params unmodified.
        params.putAll(map);
        view.showLoading();
        // The chain order matters: compose runs first, then errors are replaced through
        // ErrorResumeFunction, then as() adapts the stream for the view before subscribe.
        getApi2().reqHardwareTypeList(params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<HardwareTypeListRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String tag, int code, List<HardwareTypeListRsBean.DataBean> data, int totalPage) {
                        callback.onSuccess(tag, code, data, totalPage);
                    }

                    @Override
                    public void onFailure(String tag, int code, String msg) {
                        callback.onFailure(tag, code, msg);
                    }
                });
    }
}
