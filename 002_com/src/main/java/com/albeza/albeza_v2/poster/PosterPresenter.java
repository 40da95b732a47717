/*
 * Loads poster data for the given parameters and hands the resulting bean to a callback. load
 * checks view and callback, merges params into the inherited map and sends that merged map through
 * selectPoster. The shared scheduler and error-resume steps and the view's auto-dispose scope are
 * applied. A status-aware observer then reduces each outcome to the two-argument callback form.
 */
package com.albeza.albeza_v2.poster;

import com.albeza.common.lib.mvp.rx.observer.StatusResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.util.RxSchedulers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.ShowBill;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

public class PosterPresenter extends BaseRequest implements ApiCallbacks.MapResultCallback002<ShowBill.DataBean> {

    public PosterPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, final Callbacks.ResultCallback<ShowBill.DataBean> callback) {

        if (view == null)
            throw new IllegalStateException("=== selectPoster mView is null===");
        if (callback == null)
            throw new IllegalStateException("=== resultCallBack is null===");

        this.params.putAll(params);

        getApi2()
                .selectPoster(this.params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new StatusResultObserver<ShowBill.DataBean>() {
                    @Override
                    public void onSuccess(String tag, int status, ShowBill.DataBean resultBean, int pagesize) {
                        // status and pagesize are dropped here; the callback only ever sees the
                        // tag and the bean, or the tag and error message.
                        callback.onSuccess(tag, resultBean);
                    }

                    @Override
                    public void onFailure(String tag, int status, String errorMsg) {
                        callback.onFailure(tag, errorMsg);
                    }
                });
    }
}
