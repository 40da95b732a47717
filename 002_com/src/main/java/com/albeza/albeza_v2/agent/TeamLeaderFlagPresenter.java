/*
 * Sends a change of team-leader flag built from a caller map and reports a String response through
 * a callback. load validates the view and callback, shows the loading indicator and posts the map
 * through reqChangeTeamLeaderFlag. The response is handled by a BaseObserver<String> rather than
 * the ResultObserver used by the other presenters here.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.BaseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

/**
 * 修改团队长标志
 */
public class TeamLeaderFlagPresenter extends BaseRequest implements ApiCallbacks.MapDetailCallback083<String> {

    public TeamLeaderFlagPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(Map<String, Object> map, @NonNull Callbacks.ListResultCallback<String> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The map is also merged into params, but the request itself is given the map, so this
        // call's body comes from the map alone.
        params.putAll(map);
        view.showLoading();
        getApi2()
                .reqChangeTeamLeaderFlag(map)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String msg, int code, String da, String errorMsg, int totalPage) {
                        view.hideLoading();
                        resultCallBack.onSuccess(msg, code, da, totalPage);
                    }

                    // On failure the callback's third argument receives da, the response data
                    // string; errorMsg and totalPage are not passed on.
                    @Override
                    public void onFailure(String msg, int code, String da, String errorMsg, int totalPage) {
                        view.hideLoading();
                        resultCallBack.onFailure(msg, code, da);
                    }
                })
        ;
    }

}
