/*
 * Loads one page of a list through getApi2().reqTreeTransList, passing the page numbers and a map
 * supplied by the caller. load checks that the view and the callback are present, shows the
 * loading indicator, and subscribes through the shared transformer and the error-resume step. The
 * subscription is bound to the view with AutoDispose. The ResultObserver receives a List of
 * DataBean, hides the indicator in both branches, and forwards msg, code and the list or time to
 * the caller unchanged. The inherited params map is not used.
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
import com.albeza.albeza_v2.bean.TreeTransListRsBean;

import java.util.List;
import java.util.Map;

/**
 * The callback's type argument is a List, so each success delivers one page of DataBean entries.
 */
public class TreeTransListPresenter extends BaseRequest implements ApiCallbacks.PagedDetailCallback088<List<TreeTransListRsBean.DataBean>> {
    public TreeTransListPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(int pageNum, int pageSize, Map<String, Object> param, @NonNull final Callbacks.ListResultCallback<List<TreeTransListRsBean.DataBean>> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The indicator is shown before subscribing so that it covers the whole request.
        view.showLoading();
        getApi2().reqTreeTransList(pageNum, pageSize, param)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<TreeTransListRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, List<TreeTransListRsBean.DataBean> result, int time) {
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
