/*
 * Fetches the merchant privilege entry through MerNameAndOffModel. The reply goes to
 * MerStatusView.showMerNameAndOff and the error text to showError. No loading indicator is shown
 * or hidden around the request.
 */
package com.albeza.albeza_v2.presenter.home;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.MerYxMerNameAndOffInfo;
import com.albeza.albeza_v2.presenter.merchant2.MerNameAndOffModel;

import java.util.Map;

/**
 * Loads the merchant privilege entry of the home page.
 */
public class ActivityPresenter extends BasePresenter<MerStatusView> {

    private MerNameAndOffModel model;

    /**
     * Queries the privilege entry (merchantNo, source).
     */
    public void queryActivity(Map<String, Object> params) {
        // With no attached view the call returns before any model is built, so the model field
        // keeps its previous value.
        if (!isViewAttached()) {
            return;
        }
        model = new MerNameAndOffModel(view);
        model.load(params, new Callbacks.ResultCallback<MerYxMerNameAndOffInfo>() {
            @Override
            public void onSuccess(String tag, MerYxMerNameAndOffInfo data) {
                view.showMerNameAndOff(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
