/*
 * Requests one page of ranking entries and returns them as a list, together with the server's
 * totalPage, through a callback. load validates the view and callback, merges the filter map into
 * params, and shows the loading indicator. It then passes page and pageSize as separate arguments
 * to reqDataRankingList alongside params. The ResultObserver hides the indicator and forwards the
 * outcome without touching the list.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.DataRankingInfo;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;
import java.util.Map;

/**
 * 数据排行
 */
public class DataRankingPresenter extends BaseRequest implements ApiCallbacks.PagedDetailCallback060<List<DataRankingInfo.Data>> {

    public DataRankingPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(int page, int pageSize, Map<String, Object> map, @NonNull Callbacks.ListResultCallback<List<DataRankingInfo.Data>> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // page and pageSize are not put into params, so changing them never leaves stale paging
        // keys behind. Filter keys from the map, however, stay in params across calls unless a
        // later map overwrites them.
        params.putAll(map);
        view.showLoading();
        getApi2()
                .reqDataRankingList(page, pageSize, params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<DataRankingInfo.Data>>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, List<DataRankingInfo.Data> da, int totalPage) {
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
