/*
 * Loads one page of day/month transaction data for a list screen and passes the single data bean
 * to a list-result callback. load checks the view and callback, merges the filters into the
 * inherited params field, shows loading and then requests the page using the argument map. The
 * stream passes through the shared transformer and error-resume function and is bound to the view.
 * Every field of the reply, code and promptType included, is forwarded unchanged.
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
import com.albeza.albeza_v2.bean.TransListDayMonthRsBean;

import java.util.Map;

public class TransListDayMonthPresenter extends BaseRequest
        implements ApiCallbacks.PagedDetailCallback062<TransListDayMonthRsBean.DataBean> {

    public TransListDayMonthPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void load(int pageNum, int pageSize, Map<String, Object> params,
                     @NonNull Callbacks.ListResultCallback<TransListDayMonthRsBean.DataBean> resultCallback) {
        if (view == null) throw new IllegalStateException("=== updateLoginPwd mView is null===");
        if (resultCallback == null) throw new IllegalStateException("=== resultCallBack is null===");
        this.params.putAll(params);
        view.showLoading();
        // The request uses the argument map, so entries left in the field by earlier calls do not
        // reach this call.
        getApi2().reqTransListDayMonthData(pageNum, pageSize, params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<TransListDayMonthRsBean.DataBean>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, TransListDayMonthRsBean.DataBean data, int promptType) {
                        resultCallback.onSuccess(msg, code, data, promptType);
                    }

                    @Override
                    public void onFailure(String msg, int code, String errorMsg) {
                        resultCallback.onFailure(msg, code, errorMsg);
                    }
                });
    }
}
