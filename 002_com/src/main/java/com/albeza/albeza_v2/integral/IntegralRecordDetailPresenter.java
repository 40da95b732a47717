/*
 * Fetches the detail of one points record by id and hands the outcome to a caller-supplied
 * callback. load checks its view and callback, shows the view's loading state, then calls
 * reqGetIntegralRecordDetail with the id plus the inherited params map. The response runs through
 * the shared scheduler and error-resume transformers and is scoped by view.bindAutoDispose.
 * Success or failure is then relayed to the callback unchanged.
 */
package com.albeza.albeza_v2.integral;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.util.RxSchedulers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.GetIntegralRecDetailRsBean;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

/**
 * 获取积分记录详情
 */
public class IntegralRecordDetailPresenter extends BaseRequest implements ApiCallbacks.KeyedDetailCallback146<GetIntegralRecDetailRsBean.DataBean> {
    public IntegralRecordDetailPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(@NonNull String id, @NonNull final Callbacks.ListResultCallback<GetIntegralRecDetailRsBean.DataBean> callback) {
        // Both guards throw IllegalStateException before showLoading or any request, so a missing
        // view or callback fails before the loading state is shown.
        if (view == null)
            throw new IllegalStateException("=== updateLoginPwd view is null===");
        if (callback == null)
            throw new IllegalStateException("=== resultCallBack is null===");
        view.showLoading();
        getApi2()
                .reqGetIntegralRecordDetail(id, params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<GetIntegralRecDetailRsBean.DataBean>(tag) {
                    @Override
                    public void onSuccess(String tag, int status, GetIntegralRecDetailRsBean.DataBean dataBeans, int pagesize) {
                        // The detail bean, status and pagesize go to the callback exactly as the
                        // observer produced them; nothing is mapped here.
                        callback.onSuccess(tag, status, dataBeans, pagesize);
                    }

                    @Override
                    public void onFailure(String tag, int status, String errorMsg) {
                        callback.onFailure(tag, status, errorMsg);

                    }
                });
    }
}
