/*
 * Loads the team leader list for a caller's map and delivers one data object through a list
 * callback. load checks its inputs, merges the map into the inherited params, shows loading and
 * sends the merged field to reqShowTeamLeaderList. A tagged ResultObserver hides loading in both
 * outcomes before forwarding every reply value the caller's callback accepts.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks.MapDetailCallback082;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ListResultCallback;
import com.albeza.albeza_v2.bean.ShowTeamLeaderListRsBean;

import java.util.Map;

public class TeamLeaderListPresenter  extends BaseRequest implements MapDetailCallback082<ShowTeamLeaderListRsBean.DataBean> {
    public TeamLeaderListPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull ListResultCallback<ShowTeamLeaderListRsBean.DataBean> resultCallBack) {
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // putAll removes nothing, so keys left in the field by earlier calls are sent along with
        // this call's keys unless this call replaces them.
        this.params.putAll(params);
        view.showLoading();
        // The merged field is sent here, not the caller's map, which is why the merge has to come
        // first.
        getApi2().reqShowTeamLeaderList(this.params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<ShowTeamLeaderListRsBean.DataBean>(tag) {
                    @Override
                    public void onSuccess(String desc, int count, ShowTeamLeaderListRsBean.DataBean data, int state) {
                        view.hideLoading();
                        resultCallBack.onSuccess(desc, count, data,state);
                    }

                    @Override
                    public void onFailure(String errCode, int error, String desc) {
                        view.hideLoading();
                        resultCallBack.onFailure(errCode,error,desc);
                    }
                });
    }

}
