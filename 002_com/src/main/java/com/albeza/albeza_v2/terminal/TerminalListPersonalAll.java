/*
 * Loads one page of the full personal terminal list from reqTerminalListPersonAll and delivers it
 * to a list callback. Control runs: check, merge the caller's map into the inherited params, show
 * loading, and send type, page number and merged params. It then hides loading and forwards either
 * the success data with code and count, or the failure code and message.
 */
package com.albeza.albeza_v2.terminal;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.TerminalListPersonalAllRsBean;

import java.util.List;
import java.util.Map;

/**
 * 个人/ 全部
 */
public class TerminalListPersonalAll extends BaseRequest implements
		ApiCallbacks.PagedDetailCallback075<List<TerminalListPersonalAllRsBean.DataBean>> {

	public TerminalListPersonalAll(BaseView view) {
		super(view);
	}

	@Override
	public void load(int type, int pageNum, Map<String, Object> map,
					 @NonNull Callbacks.ListResultCallback<List<TerminalListPersonalAllRsBean.DataBean>> callback) {
		if (view == null) {
			throw new IllegalStateException("=== updateLoginPwd mView is null===");
		}
		if (callback == null) {
			throw new IllegalStateException("=== resultCallBack is null===");
		}
		// Params persist on the instance, so reusing one object for several pages keeps earlier
		// filter keys; a key passed again is overwritten by the new value.
		this.params.putAll(map);
		view.showLoading();
		getApi().reqTerminalListPersonAll(type, pageNum, params)
				.compose(RxTransformers.transformer())
				.onErrorResumeNext(new ErrorResumeFunction<>())
				.as(view.bindAutoDispose())
				.subscribe(new ResultObserver<List<TerminalListPersonalAllRsBean.DataBean>>(tag) {
					@Override
					public void onSuccess(String tag, int code, List<TerminalListPersonalAllRsBean.DataBean> data, int rspcnt) {
						view.hideLoading();
						callback.onSuccess(tag, code, data, rspcnt);
					}

					@Override
					public void onFailure(String tag, int code, String msg) {
						view.hideLoading();
						callback.onFailure(tag, code, msg);
					}
				});
	}
}
