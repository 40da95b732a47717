/*
 * Fetches the bound-terminal count for the filters in a caller map and reports the DataBean result
 * through a callback. load validates the view and callback, merges the map into the inherited
 * params, shows the loading indicator, and sends params through reqBindTerminalNum. The
 * ResultObserver clears the indicator on either outcome and passes msg, code, data and totalPage,
 * or the failure details, on unchanged.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.BindTerminalNumRsBean;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

/**
 * 绑定终端数量
 */
public class BindTerminalNumPresenter extends BaseRequest implements ApiCallbacks.MapDetailCallback083<BindTerminalNumRsBean.DataBean> {

    public BindTerminalNumPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void load(Map<String,Object>map, @NonNull Callbacks.ListResultCallback<BindTerminalNumRsBean.DataBean> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Merging happens only after both checks pass, so a rejected call leaves params as it was.
        // Nothing here removes keys merged by earlier calls, so they are sent again unless the new
        // map overwrites them.
        params.putAll(map);
        view.showLoading();
        getApi2()
                .reqBindTerminalNum(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<BindTerminalNumRsBean.DataBean>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, BindTerminalNumRsBean.DataBean da, int totalPage) {
                        // These callbacks hide the loading indicator and forward the result.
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
