/*
 * Loads one page of terminal change-active log entries and passes the entries, code and total to a
 * ListResultCallback. The view's loading indicator is shown first. The paging arguments come as
 * pageNum then pageSize, the reverse of the transfer-integral presenters, and are forwarded in
 * that order.
 */
package com.albeza.albeza_v2.presenter.transfer;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.ListTerminalChangeActivesLogRsBean;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ListResultCallback;
import com.albeza.albeza_v2.api2.ApiCallbacks;

import java.util.List;
import java.util.Map;

public class TerminalChangeActiveLogPresenter extends BaseRequest implements ApiCallbacks.PagedDetailCallback089<List<ListTerminalChangeActivesLogRsBean.DataBean>> {
    public TerminalChangeActiveLogPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(int pageNum, int pageSize, Map<String, Object> map, @NonNull ListResultCallback<List<ListTerminalChangeActivesLogRsBean.DataBean>> callback) {
        if (view == null) throw new IllegalStateException("=== updateLoginPwd mView is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        // The caller's entries go into this.params, yet the request sends map itself, so the
        // contents of params do not reach this call.
        this.params.putAll(map);
        // Raised only after the guards pass and before the request is built, so it spans the whole
        // request.
        view.showLoading();
        // For example, load(1, 20, map, cb) asks reqListTerminalChangeActiveLog for page 1 of
        // 20-item pages.
        getApi2().reqListTerminalChangeActiveLog(pageNum, pageSize, map)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())//最后一层异常过滤保护
                .as(view.bindAutoDispose())//为了防止内存泄露 生命周期跟网络请求绑定了，生命周期管理，相当于回收了
                .subscribe(new ResultObserver<List<ListTerminalChangeActivesLogRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, List<ListTerminalChangeActivesLogRsBean.DataBean> result, int total) {
                        // The full page list and total are forwarded together, so the caller can
                        // decide from total whether to request a further page.
                        callback.onSuccess(msg,code, result, total);
                    }

                    @Override
                    public void onFailure(String msg, int code, String result) {
                        callback.onFailure(msg,code, result);
                    }
                });
    }

}
