/*
 * Loads one page of the personal activated-terminal list from reqTerminalListPersonActive and
 * hands it to a list callback. After the view and callback checks, the caller's map is merged into
 * the inherited params and loading is shown. The merged params are then sent with type and page
 * number, and each observer method hides loading before forwarding the result with its code.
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
import com.albeza.albeza_v2.bean.TerminalListPersonalActiveRsBean;

import java.util.List;
import java.util.Map;

/**
 * 个人/ 已激活
 */
public class TerminalListPersonalActive extends BaseRequest implements
		ApiCallbacks.PagedDetailCallback074<List<TerminalListPersonalActiveRsBean.DataBean>> {

	public TerminalListPersonalActive(BaseView view) {
		super(view);
	}

	@Override
	public void load(int type, int pageNum, Map<String, Object> map,
					 @NonNull Callbacks.ListResultCallback<List<TerminalListPersonalActiveRsBean.DataBean>> callback) {
		// The guards run before the merge, so a failed check leaves params untouched.
		if (view == null) {
			throw new IllegalStateException("=== updateLoginPwd mView is null===");
		}
		if (callback == null) {
			throw new IllegalStateException("=== resultCallBack is null===");
		}
		this.params.putAll(map);
		view.showLoading();
		// The request sends the merged params rather than the map passed in.
		getApi().reqTerminalListPersonActive(type, pageNum, params)
				.compose(RxTransformers.transformer())
				.onErrorResumeNext(new ErrorResumeFunction<>())
				.as(view.bindAutoDispose())
				.subscribe(new ResultObserver<List<TerminalListPersonalActiveRsBean.DataBean>>(tag) {
					@Override
					public void onSuccess(String tag, int code, List<TerminalListPersonalActiveRsBean.DataBean> data, int rspcnt) {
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
