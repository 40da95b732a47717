/*
 * Loads one page of the personal in-progress terminal list from reqTerminalListPersonStandarding
 * and delivers it to a list callback. It follows the same order as the other paged lists: check
 * the view and callback, merge the caller's map into the inherited params, and show loading. It
 * then sends type, page number and the merged params.
 */
package com.albeza.albeza_v2.terminal;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.TerminalListPersonalStandingRsBean;

import java.util.List;
import java.util.Map;

/***
 * 个人 / 达标中
 */
public class TerminalListPersonalStanding extends BaseRequest implements ApiCallbacks.PagedDetailCallback073<List<TerminalListPersonalStandingRsBean.DataBean>> {

    public TerminalListPersonalStanding(BaseView view) {
        super(view);
    }

    @Override
    public void load(int type, int pageNum, Map<String, Object> map, @NonNull Callbacks.ListResultCallback<List<TerminalListPersonalStandingRsBean.DataBean>> callback) {
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Merging before sending means the server sees the caller's keys plus any already in
        // params; for example, an earlier {a=1} and a new {b=2} go out as both keys.
        this.params.putAll(map);
        view.showLoading();
        getApi().reqTerminalListPersonStandarding(type, pageNum, params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<TerminalListPersonalStandingRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String tag, int code, List<TerminalListPersonalStandingRsBean.DataBean> data, int rspcnt) {
                        view.hideLoading();
                        // Loading is hidden before the callback runs, so if the callback starts
                        // another load, this observer does not hide the new loading state
                        // afterward.
                        callback.onSuccess(tag, code, data, rspcnt);
                    }

                    @Override
                    public void onFailure(String tag, int code, String msg) {
                        view.hideLoading();
                        callback.onFailure(tag, code, msg);
                    }
                });
    }
}
