/*
 * Fetches the items a chosen business product requires through RequireItemPresenter and passes
 * them to BindProductView, which opens the merchant data form with them. Failures reach the view
 * as an error message, and the loading indicator shown before the request is hidden in either
 * callback.
 */
package com.albeza.albeza_v2.mvp.product;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.RequireItemInfo;
import com.albeza.albeza_v2.presenter.merchant.RequireItemPresenter;

import java.util.Map;

/**
 * Binds the chosen business product: fetches the items it requires of the merchant.
 */
public class BindProductPresenter extends BasePresenter<BindProductView> {

    /**
     * Model of the latest request; each bindProduct call replaces it with a new one.
     */
    private RequireItemPresenter model;

    /**
     * Requests the required items (agentNo, bpId, newVersion, agreementType, userId).
     */
    public void bindProduct(Map<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new RequireItemPresenter(view);
        model.load(params, new Callbacks.ResultCallback<RequireItemInfo>() {
            @Override
            public void onSuccess(String tag, RequireItemInfo data) {
                view.hideLoading();
                view.openAddBaseInfo(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }
        });
    }
}
