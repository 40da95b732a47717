/*
 * Loads one page of a person's standard-count summary entries as a list of
 * PersonStandardCountInfo.Data. load takes a page number, page size, a filter map and a list
 * callback. It validates the view and callback, merges the filters into params, then turns on the
 * view's loading indicator and starts the paged request. The observer clears the indicator on both
 * success and failure before forwarding msg, state, showType, data and error code to the caller
 * unchanged.
 */
package com.albeza.albeza_v2.standardcount;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transform.ResponseTransformer;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.PersonStandardCountInfo;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;
import java.util.Map;

/**
 * @desc: 个人达标查询的Presenter
 */

public class StandardCountPresenter extends BaseRequest
        implements ApiCallbacks.PagedDetailCallback152<List<PersonStandardCountInfo.Data>> {

    /**
     * Without a tag argument, the observer still uses the tag inherited from the base class.
     */
    public StandardCountPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(int pageNum, int pageSize, Map<String, Object> loadPageParams,
                     @NonNull final Callbacks.ListResultCallback<List<PersonStandardCountInfo.Data>> resultCallBack) {

        // A null view or callback throws here, before any filters are merged or loading is shown.
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Filters that share a key with an existing params entry overwrite it.
        params.putAll(loadPageParams);
        view.showLoading();
        // Paging goes in the two int arguments and filters in params; for example, pageNum 1 with
        // pageSize 10 requests the first 10 entries.
        getApi2().reqPersonStandardCount(pageNum, pageSize, params).compose(ResponseTransformer.create())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<PersonStandardCountInfo.Data>>(tag) {
                    @Override
                    public void onSuccess(String msg, int state, List<PersonStandardCountInfo.Data> data, int showType) {
                        // Hiding comes first, so the caller's callback runs after the indicator is
                        // closed.
                        view.hideLoading();
                        resultCallBack.onSuccess(msg, state, data, showType);
                    }

                    @Override
                    public void onFailure(String msg, int showType, String errorCode) {
                        // The failure branch also closes the indicator, so it does not stay
                        // visible after an error; msg, showType and errorCode pass through
                        // unchanged.
                        view.hideLoading();
                        resultCallBack.onFailure(msg, showType, errorCode);
                    }
                });
    }
}
