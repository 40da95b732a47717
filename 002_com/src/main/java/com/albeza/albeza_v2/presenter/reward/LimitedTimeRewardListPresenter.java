package com.albeza.albeza_v2.presenter.reward;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.LimitedTimeRewardListRsBean;

import java.util.List;
import java.util.Map;

public class LimitedTimeRewardListPresenter extends BaseRequest implements ApiCallbacks.PagedDetailCallback103<List<LimitedTimeRewardListRsBean.DataBean>> {

    public LimitedTimeRewardListPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(int page, int size, Map<String, Object> map,
                     @NonNull Callbacks.ListResultCallback<List<LimitedTimeRewardListRsBean.DataBean>> callback) {
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        params.putAll(map);
        view.showLoading();
        // The request is built from page, size and the caller's map, while params only receives
        // the merged copy.
        getApi2().reqLimitedTimeRewardList(page, size, map)
            .compose(RxTransformers.transformer())
            .onErrorResumeNext(new ErrorResumeFunction<>())
            .as(view.bindAutoDispose())
            .subscribe(new ResultObserver<List<LimitedTimeRewardListRsBean.DataBean>>(tag) {
                @Override
                public void onSuccess(String tag, int code, List<LimitedTimeRewardListRsBean.DataBean> data, int totalPage) {
                    // hideLoading runs first so the view is no longer in its loading state when
                    // the callback updates it with the page data.
                    view.hideLoading();
                    callback.onSuccess(tag, code, data, totalPage);
                }

                @Override
                public void onFailure(String tag, int code, String msg) {
                    // The failure branch mirrors success: it clears loading, then passes code and
                    // msg through.
                    view.hideLoading();
                    callback.onFailure(tag, code, msg);
                }
            });
    }
}
