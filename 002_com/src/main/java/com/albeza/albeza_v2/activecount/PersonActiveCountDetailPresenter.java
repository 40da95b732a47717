/*
 * Fetches one page of a person's activation-count detail records and passes the list and total
 * count to the caller. load checks the view and callback, merges the caller's filters into the
 * inherited params map, shows the loading indicator and subscribes to the paged request. Both the
 * success path and the failure path hide the indicator before forwarding, so the indicator closes
 * whichever way the request ends.
 */
package com.albeza.albeza_v2.activecount;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.PersonActiveCountDetailInfo;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;
import java.util.Map;

/**
 * 个人激活量明细（分页）
 */

public class PersonActiveCountDetailPresenter extends BaseRequest implements ApiCallbacks.PagedDetailCallback091<List<PersonActiveCountDetailInfo.Data>> {
    public PersonActiveCountDetailPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(int pageNo, int pageSize, Map<String, Object> params, @NonNull Callbacks.ListResultCallback<List<PersonActiveCountDetailInfo.Data>> resultCallback) {
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (resultCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // putAll merges into the inherited params map. A key sent by an earlier load stays in this
        // request unless this call supplies it again, and a null params argument makes putAll
        // throw.
        this.params.putAll(params);
        view.showLoading();
        getApi2().reqPersonActiveCountDetail(pageNo, pageSize,this.params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<PersonActiveCountDetailInfo.Data>>(tag) {
                    @Override
                    public void onSuccess(String message, int code, List<PersonActiveCountDetailInfo.Data> result, int total) {
                        view.hideLoading();
                        // message, code and total pass through unchanged, so the caller can
                        // compare total with the rows it has loaded.
                        resultCallback.onSuccess(message, code, result, total);
                    }

                    @Override
                    public void onFailure(String msg, int code, String result) {
                        view.hideLoading();
                        resultCallback.onFailure(msg, code, result);
                    }
                });
    }

}
