/*
 * Loads one page of a person's activation counts and hands the list and total to a
 * ListResultCallback. load validates the view and callback, then adds the caller's filters to the
 * inherited params map. It shows the loading indicator and sends the paged request. Success and
 * failure both call hideLoading before reaching the callback, so the indicator never stays open
 * after a response.
 */
package com.albeza.albeza_v2.activecount;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.PersonActiveCountInfo;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;
import java.util.Map;

/**
 * 个人激活量（分页）
 */

public class PersonActiveCountPresenter extends BaseRequest implements ApiCallbacks.PagedDetailCallback094<List<PersonActiveCountInfo.Data>> {
    public PersonActiveCountPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(int pageNo, int pageSize, Map<String, Object> params, @NonNull Callbacks.ListResultCallback<List<PersonActiveCountInfo.Data>> resultCallback) {
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (resultCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Entries are merged rather than replaced. Keys left in the shared map by a previous load
        // are sent again unless overwritten here, and a null params argument throws from putAll.
        this.params.putAll(params);
        view.showLoading();
        getApi2().reqPersonActiveCount(pageNo, pageSize,this.params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<PersonActiveCountInfo.Data>>(tag) {
                    @Override
                    public void onSuccess(String message, int code, List<PersonActiveCountInfo.Data> result, int total) {
                        view.hideLoading();
                        resultCallback.onSuccess(message, code, result, total);
                    }

                    @Override
                    public void onFailure(String msg, int code, String result) {
                        view.hideLoading();
                        // Failures reach the caller as a message, a code and a raw result string.
                        resultCallback.onFailure(msg, code, result);
                    }
                });
    }

}
