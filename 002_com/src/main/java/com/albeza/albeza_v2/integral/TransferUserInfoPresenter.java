/*
 * Looks up information about a transfer recipient from caller-supplied parameters and returns the
 * bean through a callback. load checks view and callback, merges params into the inherited map and
 * shows loading. It then calls getTransferToUserInfo with the caller's map. The call runs through
 * the shared scheduler and error-resume transformers and the view's auto-dispose scope, and each
 * outcome goes straight to the callback.
 */
package com.albeza.albeza_v2.integral;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.util.RxSchedulers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.GetTransferToUserInfoRsean;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

/**
 * 获取转增用户信息
 */
public class TransferUserInfoPresenter extends BaseRequest implements ApiCallbacks.MapDetailCallback179<GetTransferToUserInfoRsean.DataBean> {
    public TransferUserInfoPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull final Callbacks.ListResultCallback<GetTransferToUserInfoRsean.DataBean> callback) {
        // A null view or callback ends the call with IllegalStateException before any state
        // changes or network work.
        if (view == null)
            throw new IllegalStateException("=== updateLoginPwd view is null===");
        if (callback == null)
            throw new IllegalStateException("=== resultCallBack is null===");
        // The argument map must not be null for putAll; the request itself is built from the
        // argument, not the merged field.
        this.params.putAll(params);
        view.showLoading();
        getApi2()
                .getTransferToUserInfo(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<GetTransferToUserInfoRsean.DataBean>(tag) {
                    @Override
                    public void onSuccess(String tag, int status, GetTransferToUserInfoRsean.DataBean dataBeans, int pagesize) {
                        // The recipient bean is passed through with its tag, status and pagesize;
                        // no checks on its contents happen here.
                        callback.onSuccess(tag, status, dataBeans, pagesize);
                    }

                    @Override
                    public void onFailure(String tag, int status, String errorMsg) {
                        callback.onFailure(tag, status, errorMsg);

                    }
                });
    }
}
