/*
 * Submits a map of request parameters through HeaderApi and routes the outcome to a HeaderView.
 * The view shows loading before the request, and each callback hides it before showing either the
 * header's message as a submit result or an error.
 */
package com.albeza.albeza_v2.address;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.api2.address.HeaderApi;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.JsonHeader;
import com.albeza.albeza_v2.presenter.Contracts;

import java.util.Map;

public class HeaderPresenter extends BasePresenter<HeaderView> implements Contracts.MapAction {
    private static final String TAG = "e";
    private HeaderApi model;

    @Override
    public void loadAddress(Map<String, Object> map) {
        // Without an attached view nothing is shown and no request is sent.
        if (!isViewAttached())
            return;
        view.showLoading();
        model = new HeaderApi(view);
        model.requestSubmit(map, new Callbacks.ResultCallback<JsonHeader>() {
            @Override
            public void onSuccess(String key, JsonHeader result) {
                view.hideLoading();
                // The header's succeed flag decides the branch; either way the header's errMsg
                // text is what reaches the view.
                if (result.getHeader().getSucceed()) {
                    view.showSubmitResult(result.getHeader().getErrMsg());
                } else {
                    view.showError(result.getHeader().getErrMsg());
                }
            }

            @Override
            public void onFailure(String key, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }
        });

    }
}
