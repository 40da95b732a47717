/*
 * Loads account data for the current view and delivers a single data object, not a list, through a
 * list callback. complete checks the view and the callback, shows loading and sends the inherited
 * params map to reqNewMyAccounData. It subscribes with a tagged ResultObserver. Success and
 * failure both hide loading first and then forward the reply's values unchanged.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks.DetailCallback059;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ListResultCallback;
import com.albeza.albeza_v2.bean.NewMyAccountRsBean;

public class MyAccountPresenter extends BaseRequest implements DetailCallback059<NewMyAccountRsBean.DataBean> {
    public MyAccountPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    public void complete(@NonNull ListResultCallback<NewMyAccountRsBean.DataBean> resultCallBack) {
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (resultCallBack == null) {
            // @NonNull does not stop a null at run time, so this check fails fast before loading
            // is shown.
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        view.showLoading();
        getApi2().reqNewMyAccounData(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<NewMyAccountRsBean.DataBean>(tag) {
                    @Override
                    public void onSuccess(String desc, int count, NewMyAccountRsBean.DataBean data, int state) {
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
