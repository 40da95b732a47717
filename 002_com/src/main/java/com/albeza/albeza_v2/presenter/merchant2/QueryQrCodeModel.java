/*
 * Runs reqQueryQrCode for a caller. load adds the given entries to the inherited params and raises
 * the view's loading indicator. It then subscribes with the request's tag and relays the
 * QueryQrCodeRsBean or the failure message to the callback without changing either.
 */
package com.albeza.albeza_v2.presenter.merchant2;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.QueryQrCodeRsBean;

import java.util.Map;

/**
 * 查询设备收款码 (reqQueryQrCode): sends the caller's entries with the public params and passes the whole reply to the
 * callback.
 */
public class QueryQrCodeModel extends BaseRequest implements ApiCallbacks.MapResultCallback220<QueryQrCodeRsBean> {

    public QueryQrCodeModel(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, @NonNull Callbacks.ResultCallback<QueryQrCodeRsBean> callback) {
        // Existing params entries with other keys remain; a caller's key overwrites one of the
        // same name.
        this.params.putAll(params);
        // Nothing here lowers the indicator again, in success or failure, so whoever owns the
        // callback has to hide it in both branches.
        view.showLoading();
        getApi2().reqQueryQrCode(this.params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<QueryQrCodeRsBean>(tag) {
                    @Override
                    public void onSuccess(String tag, QueryQrCodeRsBean bean) {
                        callback.onSuccess(tag, bean);
                    }

                    @Override
                    public void onFailure(String tag, String msg) {
                        callback.onFailure(tag, msg);
                    }
                });
    }
}
