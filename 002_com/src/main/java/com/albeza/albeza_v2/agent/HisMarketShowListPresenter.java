/*
 * Loads a list of HisMarketShowListRsBean entries for the caller's map and reports it through a
 * callback. load checks the view and callback, merges the map into params, shows the loading
 * indicator, and requests reqHisMarketShowListData. The ResultObserver hides the indicator and
 * forwards the list or failure details unchanged.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.HisMarketShowListRsBean;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;
import java.util.Map;

/**
 * 历史营销展示列表
 */
public class HisMarketShowListPresenter extends BaseRequest implements ApiCallbacks.MapDetailCallback065<List<HisMarketShowListRsBean.DataBean>> {

    public HisMarketShowListPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(Map<String, Object> map, @NonNull Callbacks.ListResultCallback<List<HisMarketShowListRsBean.DataBean>> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        params.putAll(map);
        view.showLoading();
        // The request receives the caller's map itself, not params, so whatever params holds is
        // not part of this call. The merge above changes only what params carries for any later
        // use on this instance.
        getApi2()
                .reqHisMarketShowListData(map)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<HisMarketShowListRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, List<HisMarketShowListRsBean.DataBean> da, int totalPage) {
                        view.hideLoading();
                        resultCallBack.onSuccess(msg, code, da, totalPage);
                    }

                    @Override
                    public void onFailure(String msg, int code, String errorMsg) {
                        view.hideLoading();
                        resultCallBack.onFailure(msg, code, errorMsg);
                    }
                })
        ;
    }

}
