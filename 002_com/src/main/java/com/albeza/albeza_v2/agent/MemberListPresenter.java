/*
 * Loads one page of a list through getApi2().reqTeamNewMemberListData and hands the list to the
 * caller. load checks that the view and the callback are present, shows the loading indicator, and
 * sends the page numbers together with the caller's own map. The inherited params are not used.
 * The response goes through the shared transformer and the error-resume step, and is bound to the
 * view with AutoDispose. The ResultObserver receives a List of DataBean, hides the indicator in
 * both branches, and forwards the arguments to the caller unchanged.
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
 * The type argument here is a List, so callers receive a whole page of DataBean entries rather
 * than a single one.
 */
public class MemberListPresenter extends BaseRequest implements ApiCallbacks.PagedDetailCallback067<List<MemberListRsBean.DataBean>> {
    public MemberListPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(int pageNum, int pageSize, Map<String, Object> param, @NonNull final Callbacks.ListResultCallback<List<MemberListRsBean.DataBean>> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The indicator is raised before the request, and both observer methods lower it.
        view.showLoading();
        getApi2().reqTeamNewMemberListData(pageNum, pageSize, param)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<MemberListRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, List<MemberListRsBean.DataBean> result, int time) {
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
