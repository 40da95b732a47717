/*
 * Runs the age check through a RegAgeScopePresenter model created for each request, and reports
 * the RegAgeScopeInfo reply or the error message to the attached AgeScopeView. Loading is shown
 * while the call runs.
 */
package com.albeza.albeza_v2.presenter.register;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.RegAgeScopeInfo;
import com.albeza.albeza_v2.presenter.merchant.RegAgeScopePresenter;

import java.util.Map;

/**
 * Checks that the ID holder's age is allowed.
 */
public class AgeScopePresenter extends BasePresenter<AgeScopeView> {

    private RegAgeScopePresenter model;

    /**
     * Sends the encrypted ID number with the SN or merchant number.
     */
    public void request(Map<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        // A new model is built on every call and replaces the one held in the field. It is given
        // the view as well.
        model = new RegAgeScopePresenter(view);
        model.load(params, new Callbacks.ResultCallback<RegAgeScopeInfo>() {
            @Override
            public void onSuccess(String tag, RegAgeScopeInfo data) {
                // Loading is hidden before the result is delivered, on success and on failure
                // alike.
                view.hideLoading();
                view.onAgeScopeChecked(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }
        });
    }
}
