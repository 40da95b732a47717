/*
 * Loads one page of terminal entries, filtered by a caller map, and returns the list with
 * totalPage through a callback. load validates the view and callback, swaps the previous call's
 * filter keys in the inherited params for the new ones, and shows the loading indicator. It then
 * calls reqTerminalList with page, pageSize and params. lastMapKeys carries state between calls,
 * so what one load sends depends on the load before it.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.TerminalListRsBean;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 终端列表
 */
public class TerminalListPresenter extends BaseRequest implements ApiCallbacks.PagedDetailCallback085<List<TerminalListRsBean.DataBean>> {

    /**
     * Keys of the map merged by the most recent load; it starts empty, so the first load removes
     * nothing.
     */
    private final Set<String> lastMapKeys = new HashSet<>();

    public TerminalListPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(int page, int pageSize, Map<String, Object> map, @NonNull Callbacks.ListResultCallback<List<TerminalListRsBean.DataBean>> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Entries merged from the previous call's map are removed first, so a filter
        // left out on a later call is not sent from the earlier one.
        params.keySet().removeAll(lastMapKeys);
        // For example, a load with {status=1, sn=9} records both keys. A next load with {status=2}
        // removes status and sn from params, records only status, then puts status=2, so sn is no
        // longer sent. A key that params held before a map overwrote it is removed the same way.
        lastMapKeys.clear();
        // A null map throws NullPointerException here, after the old keys have already been
        // removed and lastMapKeys cleared.
        lastMapKeys.addAll(map.keySet());
        params.putAll(map);
        view.showLoading();
        getApi2()
                .reqTerminalList(page, pageSize, params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<TerminalListRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, List<TerminalListRsBean.DataBean> da, int totalPage) {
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
