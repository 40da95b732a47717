/*
 * Sends reqQueryMerDeviceDetail on the caller's behalf. load merges the caller's entries into the
 * inherited params, shows the view's loading indicator, and subscribes through the shared
 * transformers and the view's auto-dispose binding. It forwards the tag and the reply or failure
 * message to the callback.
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
import com.albeza.albeza_v2.bean.QueryMerDeviceDetailRsBean;

import java.util.Map;

/**
 * 查询商户设备详情 (reqQueryMerDeviceDetail): sends the caller's entries with the public params and passes the whole reply to the
 * callback.
 */
public class QueryMerDeviceDetailModel extends BaseRequest implements ApiCallbacks.MapResultCallback231<QueryMerDeviceDetailRsBean> {

    public QueryMerDeviceDetailModel(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull Callbacks.ResultCallback<QueryMerDeviceDetailRsBean> callback) {
        this.params.putAll(params);
        // Loading is shown here but never hidden in this class. The callback's onSuccess and
        // onFailure must each call hideLoading, or the indicator stays up.
        view.showLoading();
        getApi2().reqQueryMerDeviceDetail(this.params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<QueryMerDeviceDetailRsBean>(tag) {
                    @Override
                    public void onSuccess(String tag, QueryMerDeviceDetailRsBean bean) {
                        // The bean is passed through unchanged; any handling of the device detail
                        // is the callback's job.
                        callback.onSuccess(tag, bean);
                    }

                    @Override
                    public void onFailure(String tag, String msg) {
                        callback.onFailure(tag, msg);
                    }
                });
    }
}
