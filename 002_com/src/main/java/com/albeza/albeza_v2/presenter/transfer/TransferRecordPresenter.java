/*
 * Loads one page of transfer records and delivers the list to a paged callback. load checks the
 * view and the callback, merges the caller's filter map into the inherited params map and shows
 * loading. It then requests the page with the page number, the page size and the merged map.
 */
package com.albeza.albeza_v2.presenter.transfer;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.TransferRecordRsBean;

import java.util.List;
import java.util.Map;

public class TransferRecordPresenter extends BaseRequest implements ApiCallbacks.PagedDetailCallback088<List<TransferRecordRsBean.DataBean>> {

    public TransferRecordPresenter(BaseView view) {
        super(view);
    }

    /**
     * currentPage and pageSize go to the API as they are; no range check happens here.
     */
    @Override
    public void load(int currentPage, int pageSize, Map<String, Object> paramMap, @NonNull final Callbacks.ListResultCallback<List<TransferRecordRsBean.DataBean>> callback) {
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Keys already in params stay unless the caller's map overrides them, so they are sent
        // with each page request.
        params.putAll(paramMap);
        view.showLoading();
        getApi2().transferRecord(currentPage, pageSize, params).compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<TransferRecordRsBean.DataBean>>(tag){
                    @Override
                    public void onSuccess(String msgCode, int secuType, List<TransferRecordRsBean.DataBean> dataBeans, int time) {
                        // Unlike the single-result callbacks, the list callback also receives
                        // secuType and time, passed through unchanged.
                        callback.onSuccess(msgCode, secuType, dataBeans, time);
                    }

                    @Override
                    public void onFailure(String msgCode, int secuType, String shortMsg) {
                        callback.onFailure(msgCode, secuType, shortMsg);
                    }
                });
    }
}
