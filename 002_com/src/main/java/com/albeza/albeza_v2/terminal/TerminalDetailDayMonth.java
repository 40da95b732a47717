/*
 * Loads a terminal's day or month breakdown as a list and passes it to a caller-supplied callback.
 * The flow matches the other single-result requests here: check the view and callback, merge the
 * parameters into the inherited params, and send the given map to reqShowTerminalDetailDayMonth.
 * The outcome is relayed from a ResultObserver created with the inherited tag.
 */
package com.albeza.albeza_v2.terminal;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.TerminalDetailDayMonthRsBean;

import java.util.List;
import java.util.Map;

/***
 * 查询终端按日/月的明细数据
 */
public class TerminalDetailDayMonth extends BaseRequest implements ApiCallbacks.MapListCallback078<List<TerminalDetailDayMonthRsBean.DataBean>> {

    public TerminalDetailDayMonth(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> params, Callbacks.DataCallback<List<TerminalDetailDayMonthRsBean.DataBean>> callback) {
        // This request calls neither showLoading nor hideLoading, so any progress display is up to
        // the caller.
        if (view == null) {
            throw new IllegalStateException("=== reqAccDetail mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        this.params.putAll(params);
        getApi().reqShowTerminalDetailDayMonth(params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<TerminalDetailDayMonthRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String tag, int code, List<TerminalDetailDayMonthRsBean.DataBean> data, int rspcnt) {
                        // The list is forwarded as received; this code does not replace a null or
                        // empty list, so the callback must handle both.
                        callback.onSuccess(tag, data, rspcnt);
                    }

                    @Override
                    public void onFailure(String tag, int code, String msg) {
                        callback.onFailure(tag, msg);
                    }
                });
    }
}
