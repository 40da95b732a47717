/*
 * Requests data through getApi2().reqTeamNewMemberInfoData using a parameter map supplied by the
 * caller, and relays the outcome to the caller's callback. load checks that the view and the
 * callback are present, shows the view's loading indicator, and subscribes through the shared
 * transformer and the error-resume step. The subscription is bound to the view's AutoDispose
 * scope. The ResultObserver, tagged with the inherited tag, hides the indicator and then passes
 * msg, code and the result or time on unchanged. The inherited params map takes no part in this
 * request.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.MemberInfoRsBean;

import java.util.Map;

/**
 * Implements MapDetailCallback081. The only state it reads is view and tag, both inherited.
 */
public class MemberInfoPresenter extends BaseRequest implements ApiCallbacks.MapDetailCallback081<MemberInfoRsBean.DataBean> {
    public MemberInfoPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(Map<String, Object> param, @NonNull final Callbacks.ListResultCallback<MemberInfoRsBean.DataBean> resultCallBack) {
        // The guards cover the view and the callback only. A null param gets past them and throws
        // NullPointerException at putAll, before loading is shown.
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // copies the map onto itself; the request is sent with the caller's map
        param.putAll(param);
        // Loading is shown only after every check has passed, so a rejected call never leaves the
        // indicator visible.
        view.showLoading();
        getApi2().reqTeamNewMemberInfoData(param)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<MemberInfoRsBean.DataBean>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, MemberInfoRsBean.DataBean result, int time) {
                        // Hiding comes first in both branches, so the caller's callback always
                        // sees the indicator already gone.
                        view.hideLoading();
                        resultCallBack.onSuccess(msg, code, result, time);
                    }

                    @Override
                    public void onFailure(String msg, int code, String time) {
                        view.hideLoading();
                        resultCallBack.onFailure(msg, code, time);
                    }
                });
    }
}
