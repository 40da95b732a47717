/*
 * Checks an ID number through a CheckRegistExclusionPresenter model made for each request, and
 * reports the CheckRegistIsExclusionInfo reply or the error text to the attached
 * ExclusionCheckView. Loading is shown until one of the two callbacks runs.
 */
package com.albeza.albeza_v2.presenter.register;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.CheckRegistIsExclusionInfo;
import com.albeza.albeza_v2.presenter.merchant.CheckRegistExclusionPresenter;

import java.util.Map;

/**
 * Checks that an ID number is not already registered to another merchant.
 */
public class RegistExclusionPresenter extends BasePresenter<ExclusionCheckView> {

    private CheckRegistExclusionPresenter model;

    /**
     * Sends the ID number (id_card_no).
     */
    public void request(Map<String, Object> params) {
        // With no view attached, nothing is sent and no loading indicator appears.
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        // Each request gets its own model, which replaces the earlier one in the field and also
        // receives the view.
        model = new CheckRegistExclusionPresenter(view);
        model.load(params, new Callbacks.ResultCallback<CheckRegistIsExclusionInfo>() {
            @Override
            public void onSuccess(String tag, CheckRegistIsExclusionInfo data) {
                view.hideLoading();
                view.onExclusionChecked(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }
        });
    }
}
