/*
 * Submits a terminal transfer through TransferPresenter with the caller's body map, showing
 * loading before the request. Both outcomes hide loading. The success text then goes to
 * showSuccess and the failure text to showError.
 */
package com.albeza.albeza_v2.device.transfer;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.device.contract.TerminalChangeContract;
import com.albeza.albeza_v2.presenter.transfer.TransferPresenter;

import java.util.Map;

public class TerminalChangePresenter extends BasePresenter<TerminalChangeView> implements TerminalChangeContract {
    private static final String TAG = "w";

    /**
     * A new TransferPresenter is stored here on every changeTerminal call.
     */
    private TransferPresenter model;
    @Override
    public void changeTerminal(Map<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }
        // Loading is shown only when a view is attached, after the early return above.
        view.showLoading();
        model = new TransferPresenter(view);
        model.load(body,new Callbacks.ResultCallback<String>(){

            @Override
            public void onSuccess(String tag, String msg) {
                view.hideLoading();
                view.showSuccess(msg);
            }

            @Override
            public void onFailure(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
