/*
 * Loads one page of reward list entries and returns the list and totalPage through a callback.
 * load checks the view and callback, merges the caller's filter map into params, shows the loading
 * indicator, and calls reqExtendRewardList with page, pageSize and params. The ResultObserver
 * hides the indicator in both outcomes and passes msg, code, data and totalPage, or msg, code and
 * errorMsg, to the callback.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.ExtendRewardListRsBean;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;
import java.util.Map;

/**
 * 推广奖励列表
 */
public class ExtendRewardListPresenter extends BaseRequest implements ApiCallbacks.PagedDetailCallback061<List<ExtendRewardListRsBean.DataBean>> {

    public ExtendRewardListPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(int page, int pageSize, Map<String, Object> map, @NonNull Callbacks.ListResultCallback<List<ExtendRewardListRsBean.DataBean>> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Filters accumulate because the map is added to params rather than replacing it. On the
        // same presenter, a first call with {month=1} and a second with {} both send month=1,
        // while page and pageSize travel as separate arguments.
        params.putAll(map);
        view.showLoading();
        getApi2()
                .reqExtendRewardList(page, pageSize, params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<ExtendRewardListRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, List<ExtendRewardListRsBean.DataBean> da, int totalPage) {
                        // The result is forwarded unchanged once the loading indicator is hidden.
                        view.hideLoading();
                        resultCallBack.onSuccess(msg, code, da, totalPage);
                    }

                    @Override
                    public void onFailure(String msg, int code, String errorMsg) {
                        view.hideLoading();
                        resultCallBack.onFailure(msg, code, errorMsg);
                    }
                })
        ;
    }

}
