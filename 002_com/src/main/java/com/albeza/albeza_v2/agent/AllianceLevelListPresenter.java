/*
 * Requests the alliance level list and passes it to a list callback. The single complete method
 * checks its inputs and shows the view's loading state. It then sends the inherited params map to
 * reqallianceLevelList and subscribes with a ResultObserver built from the inherited tag. Both the
 * success and the failure path hide loading before reaching the caller, so a request that ends
 * either way pairs one hideLoading with the earlier showLoading.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks.DetailCallback054;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ListResultCallback;
import com.albeza.albeza_v2.bean.AllianceLeveListRsBean;

import java.util.List;

public class AllianceLevelListPresenter extends BaseRequest implements DetailCallback054<List<AllianceLeveListRsBean.DataBean>> {
    public AllianceLevelListPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void complete(@NonNull ListResultCallback<List<AllianceLeveListRsBean.DataBean>> resultCallBack) {
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        // @NonNull is only an annotation and is not enforced at run time, so this explicit check
        // is what rejects a null callback before any loading is shown.
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        view.showLoading();
        // complete takes no parameter map, so the request sends whatever the inherited params
        // field holds at this moment.
        getApi2().reqallianceLevelList(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<AllianceLeveListRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String desc, int count, List<AllianceLeveListRsBean.DataBean> data, int state) {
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
