/*
 * Requests a transfer code through ReplaceBusinessProductPresenter, showing loading first and
 * hiding it on either outcome. The list-style callback carries a String payload, which is shown as
 * the success message.
 */
package com.albeza.albeza_v2.device.transfer;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.device.contract.TransferCodeContract;
import com.albeza.albeza_v2.presenter.transfer.ReplaceBusinessProductPresenter;

import java.util.Map;

public class TransferCodePresenter extends BasePresenter<TransferCodeView> implements TransferCodeContract {
    private static final String TAG = "s";

    private ReplaceBusinessProductPresenter model;
    @Override
    public void requestTransferCode(Map<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new ReplaceBusinessProductPresenter(view);
        model.load(body,new Callbacks.ListResultCallback<String>(){

            @Override
            public void onSuccess(String tag, int code, String msg, int total) {
                // The status code and total are ignored; only the string reaches the view.
                view.hideLoading();
                view.showSuccess(msg);
            }

            // Failures go to the view's own showFailure rather than showError, and the status code
            // is not inspected.
            @Override
            public void onFailure(String tag, int code, String msg) {
                view.hideLoading();
                view.showFailure(msg);
            }
        });
    }
}
