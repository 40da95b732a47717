/*
 * Fetches a page of users that points can be transferred to and delivers it to a callback. load
 * verifies view and callback, merges the caller's filters into the inherited params and shows
 * loading. It then calls reqIntegralListTransferToUserInfo with page, size and the caller's map.
 * The response runs through the shared scheduler and error-resume transformers and is bound to the
 * view's auto-dispose scope. The list or the error is forwarded as received.
 */
package com.albeza.albeza_v2.integral;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.util.RxSchedulers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.ListTransferToUserInfoRsBean;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;
import java.util.Map;

/**
 * 获取积分转增用户列表
 */
public class IntegralTransferUserListPresenter extends BaseRequest implements ApiCallbacks.PagedDetailCallback196<List<ListTransferToUserInfoRsBean.DataBean>> {
    public IntegralTransferUserListPresenter(BaseView view) {
        super(view);
    }

    /**
     * page and size go to the API as given; no range check is made here, so zero or negative
     * values reach the server unchanged.
     */
    @Override
    public void load(int page, int size, Map<String, Object> params, @NonNull final Callbacks.ListResultCallback<List<ListTransferToUserInfoRsBean.DataBean>> callback) {
        if (view == null)
            throw new IllegalStateException("=== updateLoginPwd view is null===");
        if (callback == null)
            throw new IllegalStateException("=== resultCallBack is null===");
        // putAll needs a non-null map; passing null throws NullPointerException before loading is
        // shown.
        this.params.putAll(params);
        view.showLoading();
        getApi2()
                .reqIntegralListTransferToUserInfo(page, size, params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<ListTransferToUserInfoRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String tag, int status, List<ListTransferToUserInfoRsBean.DataBean> dataBeans, int pagesize) {
                        // The user list and pagesize reach the callback exactly as the observer
                        // delivered them.
                        callback.onSuccess(tag, status, dataBeans, pagesize);
                    }

                    @Override
                    public void onFailure(String tag, int status, String errorMsg) {
                        callback.onFailure(tag, status, errorMsg);

                    }
                });
    }
}
