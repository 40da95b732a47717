/*
 * Asks the server whether terminals can be transferred and reports the answer through a
 * caller-supplied callback. The reply passes through the shared transformer and error-resume
 * function and is bound via the view's bindAutoDispose converter. An observer then relays the
 * result to the callback.
 */
package com.albeza.albeza_v2.terminal;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.CheckTerCanTransferNewRsBean;

import java.util.Map;

/**
 * 检查终端是否可以划拨
 */
public class CheckTerminalTransfer extends BaseRequest implements
		ApiCallbacks.MapListCallback080<CheckTerCanTransferNewRsBean.DataBean> {


	public CheckTerminalTransfer(BaseView view) {
		super(view);
	}

	@Override
	public void load(Map<String, Object> map, Callbacks.DataCallback<CheckTerCanTransferNewRsBean.DataBean> callback) {
		// Both guards throw IllegalStateException before anything is merged or sent.
		if (view == null) {
			throw new IllegalStateException("=== reqAccDetail mView is null===");
		}
		if (callback == null) {
			throw new IllegalStateException("=== resultCallBack is null===");
		}
		this.params.putAll(map);
		// The request is built from the caller's map, not from the merged params, so keys already
		// held in params are not sent here.
		getApi().checkTerminalCanTransferNew(map)
				.compose(RxTransformers.transformer())
				.onErrorResumeNext(new ErrorResumeFunction<>())
				.as(view.bindAutoDispose())
				.subscribe(new ResultObserver<CheckTerCanTransferNewRsBean.DataBean>(tag) {
					@Override
					public void onSuccess(String tag, int code, CheckTerCanTransferNewRsBean.DataBean data, int rspcnt) {
						// The response code is dropped; the callback gets only tag, data and the
						// count.
						callback.onSuccess(tag, data, rspcnt);
					}

					@Override
					public void onFailure(String tag, int code, String msg) {
						callback.onFailure(tag, msg);
					}
				});
	}
}
