/*
 * Requests one page of terminals for a given type from reqTerminalListByChangeData and delivers it
 * to a list callback. load checks the view and callback, merges the caller's map into the
 * inherited params, shows the view's loading state, and sends the merged params with type and page
 * number. Both observer methods hide loading before forwarding, so each outcome they handle clears
 * the loading state.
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
import com.albeza.albeza_v2.bean.TerminalListByChangeDataRsBean;

import java.util.List;
import java.util.Map;

/**
 * 分页查询终端列表(ByChangeData)
 */
public class TerminalListByChange extends BaseRequest implements
		ApiCallbacks.PagedDetailCallback071<List<TerminalListByChangeDataRsBean.DataBean>> {

	public TerminalListByChange(BaseView view) {
		super(view);
	}

	@Override
	public void load(int type, int pageNum, Map<String, Object> map,
					 @NonNull Callbacks.ListResultCallback<List<TerminalListByChangeDataRsBean.DataBean>> callback) {
		if (view == null) {
			throw new IllegalStateException("=== updateLoginPwd mView is null===");
		}
		if (callback == null) {
			throw new IllegalStateException("=== resultCallBack is null===");
		}
		// Because putAll accumulates, keys from an earlier load on the same instance stay in
		// params unless cleared elsewhere; a repeated key takes the newer value.
		this.params.putAll(map);
		view.showLoading();
		getApi().reqTerminalListByChangeData(type, pageNum, params)
				.compose(RxTransformers.transformer())
				.onErrorResumeNext(new ErrorResumeFunction<>())
				.as(view.bindAutoDispose())
				.subscribe(new ResultObserver<List<TerminalListByChangeDataRsBean.DataBean>>(tag) {
					@Override
					public void onSuccess(String tag, int code, List<TerminalListByChangeDataRsBean.DataBean> data, int rspcnt) {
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
