/*
 * Fetches the list of profit types and passes it to a list callback. complete checks the view and
 * the callback, shows loading and sends the inherited params map to reqProfitTypeList. A tagged
 * ResultObserver receives the reply. Success forwards desc, count, data and state, failure
 * forwards errCode, error and desc, and each does so only after hiding loading.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks.DetailCallback161;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ListResultCallback;
import com.albeza.albeza_v2.bean.ProfitTypeListRsBean;

import java.util.List;

public class ProfitTypeListPresenter extends BaseRequest implements DetailCallback161<List<ProfitTypeListRsBean.DataBean>> {
    public ProfitTypeListPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void complete(@NonNull ListResultCallback<List<ProfitTypeListRsBean.DataBean>> resultCallBack) {
        // Every later step uses the view, including the auto-dispose binding, so a null view stops
        // the call here.
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        view.showLoading();
        // Nothing from the caller is added to the map, so the request carries only what the
        // inherited params field already holds.
        getApi2().reqProfitTypeList(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<ProfitTypeListRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String desc, int count, List<ProfitTypeListRsBean.DataBean> data, int state) {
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
