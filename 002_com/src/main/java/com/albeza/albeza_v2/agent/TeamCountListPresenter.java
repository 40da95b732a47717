/*
 * Loads one page of team count entries and returns them with totalPage through a callback. load
 * validates the view and callback, shows the loading indicator, and calls reqTeamCountListData
 * with page, pageSize and the caller's map. The ResultObserver hides the indicator and forwards
 * the list or failure details unchanged.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.TeamCountListRsBean;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;
import java.util.Map;

/**
 * 团队统计列表
 */
public class TeamCountListPresenter extends BaseRequest implements ApiCallbacks.PagedDetailCallback085<List<TeamCountListRsBean.DataBean>> {

    public TeamCountListPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(int page, int pageSize, Map<String, Object> map, @NonNull Callbacks.ListResultCallback<List<TeamCountListRsBean.DataBean>> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        view.showLoading();
        // The map is sent directly, and params is neither read nor changed here, so each call
        // carries only the filters passed in. A call with {} after one with {level=1} sends no
        // level, and page and pageSize travel as separate arguments.
        getApi2()
                .reqTeamCountListData(page, pageSize, map)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<TeamCountListRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, List<TeamCountListRsBean.DataBean> da, int totalPage) {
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
