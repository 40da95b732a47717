/*
 * Requests one page of team transaction counts through reqTeamTransCount on the api2 service,
 * reusing the PersonTransCountInfo.Data item type, and passes the message, code, list and page to
 * a ListResultCallback. load copies the caller's filters into the inherited params map, shows
 * loading on the view and then issues the paged request. Each of the two observer paths hides
 * loading before the callback runs.
 */
package com.albeza.albeza_v2.transcount;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.PersonTransCountInfo;

import java.util.List;
import java.util.Map;

public class TeamTransCountPresenter extends BaseRequest implements ApiCallbacks.PagedDetailCallback171<List<PersonTransCountInfo.Data>> {

    public TeamTransCountPresenter(BaseView mView) {
        super(mView);
    }

    /**
     * The null checks on view and callback run before showLoading, so a failed check leaves the
     * view untouched. Example: load(10, 3, data, cb) sends pageSize 10 and pageNo 3 with the
     * merged map.
     */
    @Override
    public void load(int pageSize, int pageNo, Map<String, Object> data, @NonNull Callbacks.ListResultCallback<List<PersonTransCountInfo.Data>> resultCallBack) {
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        params.putAll(data);
        view.showLoading();
        getApi2().reqTeamTransCount(pageSize, pageNo, params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<PersonTransCountInfo.Data>>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, List<PersonTransCountInfo.Data> bean, int page) {
                        // Loading is hidden first, so the callback sees the view with loading
                        // already dismissed.
                        view.hideLoading();
                        resultCallBack.onSuccess(msg, code, bean, page);
                    }

                    @Override
                    public void onFailure(String msg, int code, String throwable) {
                        view.hideLoading();
                        resultCallBack.onFailure(msg, code, throwable);
                    }
                });

    }

}
