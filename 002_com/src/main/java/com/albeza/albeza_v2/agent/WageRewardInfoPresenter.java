/*
 * Loads one page of data through getApi2().reqWageRewardInfoData, using the page numbers and the
 * inherited params after the caller's map is merged in. load checks that the view and the callback
 * are present, shows the loading indicator, merges the map, and subscribes. The subscription goes
 * through the shared transformer and the error-resume step and is bound to the view with
 * AutoDispose. The ResultObserver hides the indicator in both branches and forwards msg, code and
 * the result or time to the caller unchanged.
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
import com.albeza.albeza_v2.bean.WageRewardInfoRsBean;

import java.util.Map;

/**
 * Implements PagedDetailCallback089. The result is a single DataBean, not a List, even though the
 * request is paged.
 */
public class WageRewardInfoPresenter extends BaseRequest implements ApiCallbacks.PagedDetailCallback089<WageRewardInfoRsBean.DataBean> {
    public WageRewardInfoPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(int pageNum, int pageSize, Map<String, Object> param, @NonNull final Callbacks.ListResultCallback<WageRewardInfoRsBean.DataBean> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Here the indicator is shown before the merge, whereas the level presenters merge first
        // and then show it.
        view.showLoading();
        // Merged keys overwrite existing entries of the same name in the inherited params.
        this.params.putAll(param);
        getApi2().reqWageRewardInfoData(pageNum, pageSize, params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<WageRewardInfoRsBean.DataBean>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, WageRewardInfoRsBean.DataBean result, int time) {
                        view.hideLoading();
                        resultCallBack.onSuccess(msg, code, result, time);
                    }

                    @Override
                    public void onFailure(String msg, int code, String time) {
                        view.hideLoading();
                        resultCallBack.onFailure(msg, code, time);
                    }
                });
    }
}
