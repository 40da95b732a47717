/*
 * Loads one page of transactions and hands the list to a list-result callback. load checks the
 * view and callback, merges the given filters into the inherited params field, shows loading and
 * requests the page with that merged field. The stream goes through the shared transformer and
 * error-resume function and is bound to the view. Replies are forwarded with code and promptType
 * intact.
 */
package com.albeza.albeza_v2.e.trade;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.TransListRsBean;

import java.util.List;
import java.util.Map;

public class TransListPresenter extends BaseRequest
        implements ApiCallbacks.PagedDetailCallback175<List<TransListRsBean.DataBean>> {

    public TransListPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void load(int pageNum, int pageSize, Map<String, Object> params,
                     @NonNull Callbacks.ListResultCallback<List<TransListRsBean.DataBean>> resultCallback) {
        if (view == null) throw new IllegalStateException("=== updateLoginPwd mView is null===");
        if (resultCallback == null) throw new IllegalStateException("=== resultCallBack is null===");
        this.params.putAll(params);
        view.showLoading();
        // Sending the merged field means filters from earlier calls persist: a call with {type: 1}
        // followed by one with {date: d} sends both type and date, while repeating type replaces
        // its value.
        getApi2().reqTransList(pageNum, pageSize, this.params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<TransListRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, List<TransListRsBean.DataBean> data, int promptType) {
                        resultCallback.onSuccess(msg, code, data, promptType);
                    }

                    @Override
                    public void onFailure(String msg, int code, String errorMsg) {
                        resultCallback.onFailure(msg, code, errorMsg);
                    }
                });
    }
}
