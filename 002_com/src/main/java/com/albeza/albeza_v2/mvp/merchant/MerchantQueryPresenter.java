/*
 * Loads a collection-service application through FailedMerComboPresenter and hands it to
 * ServeDetailView, so the detail screen can show what the review left. Failures go to the same
 * view's error display, and loading is hidden either way.
 */
package com.albeza.albeza_v2.mvp.merchant;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.FialMerComboInfo;
import com.albeza.albeza_v2.merchant.FailedMerComboPresenter;
import com.albeza.albeza_v2.mvp.collection.ServeDetailView;

import java.util.Map;

/**
 * Loads a collection-service application as the review left it.
 */
public class MerchantQueryPresenter extends BasePresenter<ServeDetailView> {

    /**
     * Replaced by a new instance on each request.
     */
    private FailedMerComboPresenter model;

    /**
     * Requests the application (merchantNo, bpId, newVersionsStatus).
     */
    public void reqFialMerCombo(Map<String, Object> params) {
        // Returning early keeps a detached screen from getting a loading indicator or a request.
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new FailedMerComboPresenter(view);
        model.load(params, new Callbacks.ResultCallback<FialMerComboInfo>() {
            @Override
            public void onSuccess(String tag, FialMerComboInfo data) {
                view.hideLoading();
                view.showMerchantFialMerComboSuccess(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                // A failure shows the model's message after loading is hidden.
                view.hideLoading();
                view.showError(errorMsg);
            }
        });
    }
}
