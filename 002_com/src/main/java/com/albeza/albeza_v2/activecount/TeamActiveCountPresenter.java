/*
 * Requests one page of team activation counts and forwards the server's payload and total to the
 * caller. Here the payload type is a single Data object rather than a list, even though the
 * callback type is ListResultCallback. load checks its inputs, merges the filters into the
 * inherited params map, shows the loading indicator and subscribes. Each outcome hides the
 * indicator and then forwards.
 */
package com.albeza.albeza_v2.activecount;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.PersonActiveCountTeamInfo;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

/**
 * 团队激活量（分页）
 */

public class TeamActiveCountPresenter extends BaseRequest implements ApiCallbacks.PagedDetailCallback096<PersonActiveCountTeamInfo.Data> {
    public TeamActiveCountPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(int pageNo, int pageSize, Map<String, Object> params, @NonNull Callbacks.ListResultCallback<PersonActiveCountTeamInfo.Data> resultCallback) {
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (resultCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Filters accumulate in the inherited map across calls, so a filter sent once keeps being
        // sent until a later call overwrites that key. A null argument throws here.
        this.params.putAll(params);
        view.showLoading();
        getApi2().reqTeamActiveCount(pageNo, pageSize,this.params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<PersonActiveCountTeamInfo.Data>(tag) {
                    @Override
                    public void onSuccess(String message, int code, PersonActiveCountTeamInfo.Data result, int total) {
                        view.hideLoading();
                        // result is the whole Data object, passed on as received together with
                        // total.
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
