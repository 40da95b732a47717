/*
 * Fetches one page of the personal reached-standard terminal list from
 * reqTerminalListPersonStandardEnd and hands it to a list callback. The sequence is: check the
 * view and callback, merge the caller's map into the inherited params, show loading, and send
 * type, page number and the merged params. Whichever observer method fires hides loading before
 * notifying the callback.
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
import com.albeza.albeza_v2.bean.TerminalListPersonStandardEndRsBean;

import java.util.List;
import java.util.Map;

/***
 * 个人   已达标
 */
public class TerminalListPersonStandardEnd extends BaseRequest implements ApiCallbacks.PagedDetailCallback072<List<TerminalListPersonStandardEndRsBean.DataBean>> {

    public TerminalListPersonStandardEnd(BaseView view) {
        super(view);
    }

    @Override
    public void load(int type, int pageNum, Map<String, Object> map, @NonNull Callbacks.ListResultCallback<List<TerminalListPersonStandardEndRsBean.DataBean>> callback) {
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        this.params.putAll(map);
        // Loading is shown only after both guards pass, so a thrown guard leaves no indicator to
        // dismiss.
        view.showLoading();
        getApi().reqTerminalListPersonStandardEnd(type, pageNum, params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<TerminalListPersonStandardEndRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String tag, int code, List<TerminalListPersonStandardEndRsBean.DataBean> data, int rspcnt) {
                        view.hideLoading();
                        // Unlike the single-record requests, the response code is passed on, so
                        // the callback can tell result codes apart.
                        callback.onSuccess(tag, code, data, rspcnt);
                    }

                    @Override
                    public void onFailure(String tag, int code, String msg) {
                        view.hideLoading();
                        // If the subscription is disposed before either method runs, this code
                        // never calls hideLoading.
                        callback.onFailure(tag, code, msg);
                    }
                });

    }
}
