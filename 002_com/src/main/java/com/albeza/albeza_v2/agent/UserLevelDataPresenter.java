/*
 * Loads one detail object through getApi2().reqUserleveldata. load checks that the view and the
 * callback are present. It then merges the caller's map into the params inherited from
 * BaseRequest, shows the loading indicator, and sends the merged params. The subscription goes
 * through the shared transformer and the error-resume step and is bound to the view's AutoDispose
 * scope. The ResultObserver hides the indicator in both branches and forwards msg, code and the
 * result or time to the caller unchanged.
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
import com.albeza.albeza_v2.bean.UserleveldataRsBean;

import java.util.Map;

/**
 * Implements MapDetailCallback105. The data it sends is the inherited params after the caller's
 * entries have been merged in.
 */
public class UserLevelDataPresenter extends BaseRequest implements ApiCallbacks.MapDetailCallback105<UserleveldataRsBean.DataBean> {
    public UserLevelDataPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(Map<String, Object> param, @NonNull final Callbacks.ListResultCallback<UserleveldataRsBean.DataBean> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Entries are merged, not swapped in. If params holds {a=1} and param is {a=2, b=3}, the
        // request is sent with {a=2, b=3} plus any other keys already in params.
        this.params.putAll(param);
        // The indicator is raised only after the merge has succeeded.
        view.showLoading();
        getApi2().reqUserleveldata(params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<UserleveldataRsBean.DataBean>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, UserleveldataRsBean.DataBean result, int time) {
                        // Hiding before forwarding means the caller's callback starts with no
                        // indicator showing.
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
