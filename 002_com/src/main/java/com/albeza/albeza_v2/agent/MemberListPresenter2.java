/*
 * Loads one page of the member list and passes the resulting list to a callback, with the view's
 * loading indicator shown in between. load validates the view and the callback, then sends page,
 * pageSize and the caller's map directly to the API. Success and failure each hide loading before
 * forwarding the observer's arguments unchanged. Unlike the map-based presenters here, it leaves
 * BaseRequest's params map untouched.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.MemberListRsBean;

import java.util.List;
import java.util.Map;

/**
 * 会员列表
 */

public class MemberListPresenter2 extends BaseRequest implements ApiCallbacks.PagedDetailCallback160<List<MemberListRsBean.DataBean>> {

    public MemberListPresenter2(BaseView view) {
        super(view);
    }

    /**
     * page and pageSize are forwarded without any range check. The caller's map goes straight into
     * the request, and this.params is neither read nor changed, so no filters persist between page
     * loads.
     */
    @Override
    public void load(int page, int pageSize, Map<String, Object> params, @NonNull Callbacks.ListResultCallback<List<MemberListRsBean.DataBean>> callback) {
        // These checks come before showLoading, so a null view or callback throws without leaving
        // the indicator visible.
        if (null == this.view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == callback) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        this.view.showLoading();
        // Upstream errors go to ErrorResumeFunction, and the subscription ends with the scope from
        // bindAutoDispose.
        this.getApi2().reqMemberListData(page, pageSize, params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(this.view.bindAutoDispose())
                .subscribe(new ResultObserver<List<MemberListRsBean.DataBean>>(this.tag) {
                    @Override
                    public void onSuccess(String tag, int code, List<MemberListRsBean.DataBean> dataBeans, int result) {
                        // On both paths loading is hidden before the callback runs.
                        MemberListPresenter2.this.view.hideLoading();
                        callback.onSuccess(tag, code, dataBeans, result);
                    }

                    @Override
                    public void onFailure(String tag, int code, String msg) {
                        MemberListPresenter2.this.view.hideLoading();
                        callback.onFailure(tag, code, msg);
                    }
                });
    }

}
