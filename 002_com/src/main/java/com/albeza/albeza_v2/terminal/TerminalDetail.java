/*
 * Fetches the detail record of a terminal and relays it to a caller-supplied callback. load checks
 * the view and callback, merges the given params into the inherited params, and sends the given
 * map to reqShowTerminalDetail.
 */
package com.albeza.albeza_v2.terminal;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.ShowTerminalDetailRsBean;

import java.util.Map;

/**
 * 查询终端机具详情数据
 */
public class TerminalDetail extends BaseRequest implements
		ApiCallbacks.MapListCallback079<ShowTerminalDetailRsBean.DataBean> {

	public TerminalDetail(BaseView view) {
		super(view);
	}

	@Override
	public void load(Map<String, Object> params, Callbacks.DataCallback<ShowTerminalDetailRsBean.DataBean> callback) {
		if (view == null) {
			throw new IllegalStateException("=== reqAccDetail mView is null===");
		}
		if (callback == null) {
			throw new IllegalStateException("=== resultCallBack is null===");
		}
		// The given map is merged here and then passed to the request. Only that map, not the
		// accumulated params, goes to the server.
		this.params.putAll(params);
		getApi().reqShowTerminalDetail(params)
				.compose(RxTransformers.transformer())
				.onErrorResumeNext(new ErrorResumeFunction<>())
				.as(view.bindAutoDispose())
				.subscribe(new ResultObserver<ShowTerminalDetailRsBean.DataBean>(tag) {
					@Override
					public void onSuccess(String tag, int code, ShowTerminalDetailRsBean.DataBean data, int rspcnt) {
						callback.onSuccess(tag, data, rspcnt);
					}

					@Override
					public void onFailure(String tag, int code, String msg) {
						// Only tag and message reach the caller; the failure code is discarded.
						callback.onFailure(tag, msg);
					}
				});
	}
}
