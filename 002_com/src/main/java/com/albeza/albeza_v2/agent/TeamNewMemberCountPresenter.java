/*
 * Requests the team new-member day and month counts for a caller's map and delivers one data
 * object through a list callback. load checks the view and the callback, merges the map into the
 * inherited params, shows loading and calls reqTeamNewMemberInfoCountDayMonth. A tagged
 * ResultObserver hides loading in each outcome and then forwards the reply unchanged.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks.MapDetailCallback064;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ListResultCallback;
import com.albeza.albeza_v2.bean.MemberInfoCountDayMonthRsBean;

import java.util.Map;

public class TeamNewMemberCountPresenter extends BaseRequest implements MapDetailCallback064<MemberInfoCountDayMonthRsBean.DataBean> {
    public TeamNewMemberCountPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull ListResultCallback<MemberInfoCountDayMonthRsBean.DataBean> resultCallBack) {
        if (view == null){
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (resultCallBack == null){
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The merge updates the shared field, but the request below is given the caller's map, so
        // keys left in the field by other calls are not sent.
        this.params.putAll(params);
        view.showLoading();
        getApi2().reqTeamNewMemberInfoCountDayMonth(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<MemberInfoCountDayMonthRsBean.DataBean>(tag) {
                    @Override
                    public void onSuccess(String desc, int count, MemberInfoCountDayMonthRsBean.DataBean data, int state) {
                        view.hideLoading();
                        // desc, count, data and state pass through unchanged, with no filtering or
                        // conversion here.
                        resultCallBack.onSuccess(desc,count,data,state);
                    }

                    @Override
                    public void onFailure(String errCode, int error, String desc) {
                        view.hideLoading();
                        resultCallBack.onFailure(errCode,error,desc);
                    }
                });
    }
}
