/*
 * Asks the server for the total number of terminals under a string key and passes the result to a
 * data callback. Unlike the map-based requests here, load merges nothing: it sends the key
 * together with whatever the inherited params already hold.
 */
package com.albeza.albeza_v2.terminal;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.ShowTerminalNumRsBean;

/**
 * 查询终端机具总台数
 */
public class TerminalNum extends BaseRequest implements
		ApiCallbacks.KeyedListCallback077<ShowTerminalNumRsBean.DataBean> {

	public TerminalNum(BaseView view) {
		super(view);
	}

	@Override
	public void load(String key, Callbacks.DataCallback<ShowTerminalNumRsBean.DataBean> callback) {
		if (view == null) {
			throw new IllegalStateException("=== reqAccDetail mView is null===");
		}
		if (callback == null) {
			throw new IllegalStateException("=== resultCallBack is null===");
		}
		// Params is not reset here, so anything placed in it before this call is included in the
		// request.
		getApi().reqShowterminalnum(key, params)
				.compose(RxTransformers.transformer())
				.onErrorResumeNext(new ErrorResumeFunction<>())
				.as(view.bindAutoDispose())
				.subscribe(new ResultObserver<ShowTerminalNumRsBean.DataBean>(tag) {
					@Override
					public void onSuccess(String tag, int code, ShowTerminalNumRsBean.DataBean data, int rspcnt) {
						callback.onSuccess(tag, data, rspcnt);
					}

					@Override
					public void onFailure(String tag, int code, String msg) {
						// Only tag and message are forwarded; the failure code is dropped.
						callback.onFailure(tag, msg);
					}
				});
	}
}
