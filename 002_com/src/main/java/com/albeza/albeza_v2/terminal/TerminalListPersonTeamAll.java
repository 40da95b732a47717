/*
 * Fetches one page of the team's terminals and reports it with the server's total count. It
 * follows the check, merge, show-loading and send sequence of the other paged lists. It subscribes
 * a ResultDetailObserver, which receives the whole Result wrapper, so the total can be read
 * alongside the page data.
 */
package com.albeza.albeza_v2.terminal;

import androidx.annotation.NonNull;

import com.albeza.common.lib.bean.Result;
import com.albeza.common.lib.mvp.rx.observer.ResultDetailObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.TerminalListPersonTeamAllRsBean;

import java.util.List;
import java.util.Map;

/**
 * 团队所有终端
 */
public class TerminalListPersonTeamAll extends BaseRequest implements
		ApiCallbacks.PagedEntityCallback076<List<TerminalListPersonTeamAllRsBean.DataBean>> {

	public TerminalListPersonTeamAll(BaseView view) {
		super(view);
	}

	@Override
	public void load(int type, int page, Map<String, Object> map,
					 @NonNull Callbacks.PageDataCallback<List<TerminalListPersonTeamAllRsBean.DataBean>> callback) {
		if (view == null) {
			throw new IllegalStateException("=== updateLoginPwd mView is null===");
		}
		if (callback == null) {
			throw new IllegalStateException("=== resultCallBack is null===");
		}
		this.params.putAll(map);
		view.showLoading();
		getApi().reqTerminalListPersonTeamAll(type, page, params)
				.compose(RxTransformers.transformer())
				.onErrorResumeNext(new ErrorResumeFunction<>())
				.as(view.bindAutoDispose())
				.subscribe(new ResultDetailObserver<List<TerminalListPersonTeamAllRsBean.DataBean>>() {
					@Override
					public void onSuccess(String tag, int code, String msg, Result<List<TerminalListPersonTeamAllRsBean.DataBean>> response, int rspcnt) {
						view.hideLoading();
						// A success with no Result wrapper is turned into a failure carrying the
						// message, since there is neither data nor total to report.
						if (response != null) {
							// Total comes from the wrapper and data from its payload, so the
							// callback gets both from the same reply.
							int total = response.getTotal();
							List<TerminalListPersonTeamAllRsBean.DataBean> data = response.getData();
							callback.onSuccess(tag, code, data, rspcnt, total);
						} else {
							callback.onFailure(tag, code, msg);
						}
					}

					@Override
					public void onFailure(String tag, int code, String msg, Result<List<TerminalListPersonTeamAllRsBean.DataBean>> response, int rspcnt) {
						view.hideLoading();
						callback.onFailure(tag, code, msg);
					}
				});

	}
}
