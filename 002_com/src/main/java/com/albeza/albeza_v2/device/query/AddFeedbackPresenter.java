/*
 * Sends a user feedback request for an attached AddFeedbackView and routes the outcome back to it.
 * addFeedback hands the body map to a merchant2 AddUserFeedbackPresenter. On either callback it
 * clears the loading indicator, then shows the reply bean or the error text.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.AddUserFeedbackRsBean;
import com.albeza.albeza_v2.device.contract.AddFeedbackContract;
import com.albeza.albeza_v2.presenter.merchant2.AddUserFeedbackPresenter;

import java.util.Map;

public class AddFeedbackPresenter extends BasePresenter<AddFeedbackView> implements AddFeedbackContract {
    private static final String TAG = "a";

    /**
     * Replaced with a new instance on every addFeedback call, so it refers only to the latest
     * request.
     */
    private AddUserFeedbackPresenter model;
    @Override
    public void addFeedback(Map<String, Object> body) {
        // With no attached view, the call returns before any request is built.
        if (!isViewAttached()) {
            return;
        }
        model = new AddUserFeedbackPresenter(view);
        model.load(body,new Callbacks.ResultCallback<AddUserFeedbackRsBean>(){

            @Override
            public void onSuccess(String tag, AddUserFeedbackRsBean bean) {
                view.hideLoading();
                view.showAddFeedback(bean);
            }

            @Override
            public void onFailure(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
