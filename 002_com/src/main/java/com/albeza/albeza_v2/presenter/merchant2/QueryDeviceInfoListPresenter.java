/*
 * Fetches a list of device information records for a callback. load checks the view and the
 * callback, shows loading and sends the caller's map as the request. It forwards the message code
 * with QueryDeviceInfoListRsBean, or the failure code and text.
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
import com.albeza.albeza_v2.bean.QueryDeviceInfoListRsBean;

import java.util.Map;

/**
 * 查询设备信息列表
 */
public class QueryDeviceInfoListPresenter extends BaseRequest implements ApiCallbacks.MapResultCallback206<QueryDeviceInfoListRsBean> {


    public QueryDeviceInfoListPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> map, @NonNull final Callbacks.ResultCallback<QueryDeviceInfoListRsBean> callback) {
        // The view is needed to show loading and to bind the subscription, so a missing view
        // throws IllegalStateException before anything starts.
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        map.putAll(map);
        view.showLoading();
        // The request uses only the caller's map; the inherited params map is not touched in this
        // method.
        getApi2().reqQueryDeviceInfoList(map).compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<QueryDeviceInfoListRsBean>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<QueryDeviceInfoListRsBean>(tag) {
                    // Results pass through unchanged: the caller receives the same message code
                    // and bean.
                    @Override
                    public void onSuccess(String msgCode, QueryDeviceInfoListRsBean rsBean) {
                        callback.onSuccess(msgCode, rsBean);
                    }

                    @Override
                    public void onFailure(String msgCode, String shortMsg) {
                        callback.onFailure(msgCode, shortMsg);
                    }
                });
    }
}
